/*
 * Element that can look up one annotation by FqName and also gives access to all of them.
 */
package structure;

import java.util.Collection;

import names.FqName;

public interface Annotated extends Element {
  ClassLike findAnnotation(FqName qualifiedName);

  Collection getAnnotations();

  boolean hasAnnotations();
}
