/*
 * True only for an Expandable whose getExpanded() is non-null and which is not inline; null input
 * gives false.
 */
package structure;

public abstract class ClassifierUtilsKt {
  public static final boolean isNonSealedOrNotFinal(DeclarationDescriptor x) {
    Expandable it = x instanceof Expandable ? (Expandable)x : null;
    return it != null && it.getExpanded() != null && !it.isInline();
  }
}
