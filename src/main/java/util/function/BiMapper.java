/*
 * Untyped two-argument function that returns an Object result.
 */
package util.function;

public interface BiMapper {
    Object apply(Object input1, Object input2);
}
