/*
 * Creates one EmptyValue with a null argument at class load, and getEmpty always returns that same
 * instance.
 */
package values;

public abstract class EmptyHolder {
  private static final EmptyValue EMPTY = new EmptyValue(null);

  public static final EmptyValue getEmpty() {
    return EMPTY;
  }
}
