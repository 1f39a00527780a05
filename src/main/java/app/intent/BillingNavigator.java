/*
 * Navigation contract adding one action that opens the billing screen.
 */
package app.intent;

public interface BillingNavigator extends NavigationHandler {
    void openBilling();
}
