/*
 * Callable that adds a kind, a return type, a raw parameter List and a suspend flag.
 */
package structure;

import java.util.List;

public interface FunctionDescriptor extends CallableDescriptor, TypeParameterOwner {
  CallableKind getCallableKind();

  DeclarationDescriptor getReturnType();

  List getValueParameters();

  boolean isSuspend();
}
