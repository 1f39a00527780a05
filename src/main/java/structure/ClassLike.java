/*
 * Element identified by a ClassId, with nesting flags and a link to its outer ClassDescriptor.
 */
package structure;

import java.util.Collection;

import names.ClassId;

public interface ClassLike extends Element {
  ClassId getClassId();

  Collection getTypeParameters();

  boolean isInner();

  boolean isLocal();

  ClassDescriptor getOuterClass();
}
