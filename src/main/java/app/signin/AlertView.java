package app.signin;

/**
 * Lets the sign-in flow show alerts and toasts and close or refresh the screen it runs in.
 */
public interface AlertView {
    void showAlert(String titleResource, String messageResource);

    void dismiss();

    void refresh();

    void showToast(String message);

    void onBackPressed();

    /** Opens the screen that requests a password reset e-mail. */
    void showForgotPassword();

    /** Opens the sign-up landing screen. */
    void showSignUp();
}
