/*
 * Modal callbacks: confirm with dismiss and reset callbacks, plus dismiss and reset.
 */
package app.intent;

import app.functions.SuspendFunction0;

public interface ModalNavigation {
    void onConfirm(SuspendFunction0 dismiss, SuspendFunction0 reset);
    void onDismiss();
    void onReset();
}
