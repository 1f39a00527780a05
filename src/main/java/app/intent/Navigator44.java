/*
 * Loadable navigator with start and stop hooks that takes a save callback and opens the saved
 * screen.
 */
package app.intent;

import app.functions.SuspendFunction0;

public interface Navigator44 extends NavigationHandler, ScreenLifecycle, Loadable {
    void onSave(SuspendFunction0 save);
    void openSaved();
}
