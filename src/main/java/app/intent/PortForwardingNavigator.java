package app.intent;

/**
 * Navigator that opens the port-forwarding rule with the given id.
 */
public interface PortForwardingNavigator extends NavigationHandler {
    void openRule(String id);
}
