/*
 * Navigation contract for done, code and retry screens plus a confirm callback.
 */
package app.intent;

import app.functions.SuspendFunction0;

public interface Navigator30 extends NavigationHandler {
    void openDone();
    void openCode();
    void openRetry();
    void confirm(SuspendFunction0 onConfirm);
}
