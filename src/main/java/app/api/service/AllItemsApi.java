package app.api.service;

/**
 * Fetches all items.
 */
public interface AllItemsApi {
  public abstract kotlinx.coroutines.flow.Flow getAll(boolean value);

  public static abstract class Defaults {

    // Applies the Kotlin default argument: bit 0 of the mask selects the default value true.
    public static kotlinx.coroutines.flow.Flow getAll(AllItemsApi allItemsApi, boolean value, int type, Object marker) {
      // Super calls carry a non-null marker and are not supported.
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAll");
      }
      // Example: a mask of 1 forces true whatever value was passed, and a mask of 0 uses the value
      // as given.
      return allItemsApi.getAll((type & 1) != 0 ? true : value);
    }
  }
}
