/*
 * Adds one call to BaseApi that saves a whole list of items together.
 */
package app.api;

import java.util.List;
import kotlin.coroutines.Continuation;

public interface ExtendedApi extends BaseApi {
   Object saveAll(List items, Continuation continuation);
}
