/*
 * Callable parameter exposing its type, whether it declares a default value, and whether it is
 * crossinline.
 */
package structure;

public interface ValueParameter extends CallableDescriptor {
  DeclarationDescriptor getType();

  boolean declaresDefaultValue();

  boolean isCrossinline();
}
