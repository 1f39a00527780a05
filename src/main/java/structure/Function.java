/*
 * Declaration with naming, a signature, a raw parameter List, an infix flag and a Nestable kind.
 */
package structure;

import java.util.List;

public interface Function extends DeclarationDescriptor {
  String getReadableName();

  String getSignature();

  List getValueParameters();

  boolean isInfix();

  Nestable getKind();
}
