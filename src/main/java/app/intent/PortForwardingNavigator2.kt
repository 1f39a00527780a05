/*
 * Implementers provide the two openers, runWhenReady, and the Loadable and NavigationHandler
 * members. showIpAddress needs no override because it reuses openPortForwarding, so both paths
 * reach the same form.
 */
package app.intent

/**
 * Navigator of the port-forwarding device list: a device (or its address) opens the rule form for
 * that IP address and the manual entry row opens the static IP screen. The list's presenter uses it
 * too: it shows loading while a picked device gets its static DHCP assignment, runs that assignment
 * once the screen is ready, and then shows the form for the address the device was given.
 */
interface PortForwardingNavigator2 : NavigationHandler, Loadable {
    /**
     * The address arrives as text, whether it comes from a list pick or from an assigned address.
     */
    fun openPortForwarding(ipAddress: String)

    fun openManualInput()

    /** Runs [action] now if the screen is started, else as soon as it is. */
    fun runWhenReady(action: () -> Unit)

    // The presenter's name for opening the form of an assigned address.
    fun showIpAddress(ipAddress: String) = openPortForwarding(ipAddress)
}
