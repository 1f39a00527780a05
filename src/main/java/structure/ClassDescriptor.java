/*
 * Class-level descriptor combining Nestable, Member and TypeParameterOwner with boolean modifier
 * queries, a ClassKind, an FqName, a Flow and related declarations. Its collections are raw, so
 * callers must cast their elements.
 */
package structure;

import java.util.Collection;

import names.FqName;
import flows.Flow;

public interface ClassDescriptor extends Nestable, Member, TypeParameterOwner {
  boolean isCompanion();

  boolean isData();

  boolean isFun();

  boolean isInline();

  boolean isSealed();

  boolean isValueClass();

  Collection getConstructors();

  ClassDescriptor getCompanionObject();

  Collection getContextReceivers();

  Collection getNestedClasses();

  ClassKind getKind();

  Collection getSealedSubclasses();

  Collection getTypeParameters();

  FqName getFqName();

  Collection getSupertypes();

  Flow getFlow();
}
