/*
 * Two argument-less calls; the implementer decides what the dialog contains.
 */
package app.intent;

/**
 * Shows or hides a screen's notice dialog.
 */
public interface DialogListener {
    void showDialog();
    void hideDialog();
}
