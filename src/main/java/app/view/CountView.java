/*
 * Declares a single integer count getter, which PlayerControlsView inherits.
 */
package app.view;

public interface CountView {
  int getCount();
}
