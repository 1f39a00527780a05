/*
 * Checks an instance's field, reached through its accessor, for validity.
 */
package schema;

public interface FieldValidator {
    FieldAccessor getAccessor();

    boolean isValid(Object instance);
}
