/*
 * Annotated, named member that can report the ClassDescriptor containing it.
 */
package structure;

public interface CallableDescriptor extends Annotated, Member, NamedElement {
  ClassDescriptor getContainingClass();
}
