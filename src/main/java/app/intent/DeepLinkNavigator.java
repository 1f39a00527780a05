package app.intent;

/**
 * Navigator for deep-link targets; the edit variants take the page URL and a title.
 */
public interface DeepLinkNavigator extends NavigationHandler {
    void showErrorAndFinish(String message);
    void openSignIn(String redirectUri);
    void openReschedule(String appointmentId);
    void openEditProfile(String editProfileUrl, String title);
    void openEditPlan(String editPlanUrl, String title);
    void openEditBilling(String editBillingUrl, String title);
    void openReferral(String referrer, String referralCode);
}
