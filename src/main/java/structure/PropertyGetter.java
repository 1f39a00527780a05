/*
 * Annotated element with an FqName and its members, which can also be filtered by a Function1
 * predicate.
 */
package structure;

import java.util.Collection;

import names.FqName;
import functions.Function1;

public interface PropertyGetter extends Annotated {
  FqName getFqName();

  Collection getMembers();

  Collection filterMembers(Function1 predicate);
}
