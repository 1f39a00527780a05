/*
 * Declares showing and hiding a retry control, with progress and snackbar.
 */
package app.view;

public interface RetryView extends ProgressView, SnackbarView {
    public void hideRetry();
    public void showRetry();
}
