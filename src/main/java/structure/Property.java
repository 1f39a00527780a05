/*
 * Callable type-parameter owner whose type parameters come back as a raw List.
 */
package structure;

import java.util.List;

public interface Property extends CallableDescriptor, TypeParameterOwner {
  List getTypeParameters();
}
