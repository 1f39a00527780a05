/*
 * Navigator with start and stop hooks that opens notification or permission screens, requests
 * permissions with an id and flags, and confirms with allow or deny callbacks.
 */
package app.intent;

import app.functions.SuspendFunction0;

public interface Navigator53 extends NavigationHandler, ScreenLifecycle {
    void openNotifications();
    void openPermissions();
    void requestPermissions(String[] permissions, int requestId, int flags);
    void confirmPermission(SuspendFunction0 allow, SuspendFunction0 deny);
}
