/*
 * Declares a callback that receives the new on or off state of a toggle.
 */
package app.view;

public interface ToggleListener {
  void onToggle(boolean isOn);
}
