/*
 * Describes a field by its name, default value, accessor and validator.
 */
package schema;

public interface FieldDescriptor {
    Object getDefaultValue();

    FieldAccessor getAccessor();

    FieldValidator getValidator();

    String getName();
}
