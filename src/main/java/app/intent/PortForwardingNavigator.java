package app.intent;

/**
 * Navigator that opens the port-forwarding rule with the given id.
 */
public interface PortForwardingNavigator extends NavigationHandler {
    void openRule(String id);

    /** Closes the static IP screen, handing back the address the user entered. */
    void finishWithStaticIp(String ipAddress);
}
