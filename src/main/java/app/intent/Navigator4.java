/*
 * Navigation contract for port forwarding rule lists and for opening one rule's view model.
 */
package app.intent;

import app.viewmodel.PortForwardingRuleViewModel;

public interface Navigator4 extends NavigationHandler {
    void navigateToRules();
    void navigateToTomahawkRules();
    void openRule(PortForwardingRuleViewModel viewModel);
}
