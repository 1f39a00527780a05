/*
 * Untyped single-argument function that returns an Object result.
 */
package util.function;

public interface Mapper {
    Object apply(Object input);
}
