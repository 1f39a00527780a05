/*
 * Navigation contract adding one action that opens a plan by id.
 */
package app.intent;

public interface BillingNavigator2 extends NavigationHandler {
    void openPlan(String planId);
}
