/*
 * Base descriptor whose toString reports the name and default value taken from the subclass
 * getters.
 */
package schema;

public abstract class AbstractFieldDescriptor implements FieldDescriptor {
    public String toString() {
        return "The field " + getName() + " (default value is " + getDefaultValue() + ")";
    }

    public AbstractFieldDescriptor() {
    }
}
