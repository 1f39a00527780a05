/*
 * Navigator with start and stop hooks that opens a link or deny screen and takes an accept
 * callback.
 */
package app.intent;

import app.functions.SuspendFunction0;

public interface Navigator34 extends NavigationHandler, ScreenLifecycle {
    void openLink(String url);
    void openDeny();
    void onAccept(SuspendFunction0 accept);
}
