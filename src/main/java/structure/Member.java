/*
 * Element reporting its expect, final and abstract modifiers and its Visibility.
 */
package structure;

import modifiers.Visibility;

public interface Member extends Element {
  boolean isExpect();

  boolean isFinal();

  boolean isAbstract();

  Visibility getVisibility();
}
