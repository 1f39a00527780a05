/*
 * Navigation contract adding actions that open the DHCP detail and list.
 */
package app.intent;

public interface DhcpNavigator extends NavigationHandler {
    void openDhcpDetail();
    void openDhcpList();
}
