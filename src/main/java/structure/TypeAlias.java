/*
 * Declaration that returns the declaration it stands for through getUnderlyingType.
 */
package structure;

public interface TypeAlias extends DeclarationDescriptor {
  DeclarationDescriptor getUnderlyingType();
}
