/*
 * Declaration exposing an expanded counterpart and an inline flag.
 */
package structure;

public interface Expandable extends DeclarationDescriptor {
  DeclarationDescriptor getExpanded();

  boolean isInline();
}
