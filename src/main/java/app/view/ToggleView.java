/*
 * Declares a toggle enabled setter on top of progress methods.
 */
package app.view;

public interface ToggleView extends ProgressView {
  void setToggle(boolean isEnabled);
}
