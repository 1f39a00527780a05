/*
 * TypeSource subtype used for the members of a FieldGroup.
 */
package schema;

public interface FieldNode extends TypeSource {
}
