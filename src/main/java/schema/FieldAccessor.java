/*
 * Named field accessor, with a helper that rejects unset values.
 */
package schema;

import types.Named;

public interface FieldAccessor extends Named {
    Object getValue(Object instance);

    Object withValue(Object value);

    abstract class Requirements {
        public static Object requireValue(FieldAccessor accessor, Object instance) {
            Object value = accessor.getValue(instance);

            // A null value counts as unset and throws IllegalStateException naming the field.
            if (value == null) {
                throw new IllegalStateException("Field " + accessor.getName() + " is not set");
            }
            return value;
        }
    }
}
