/*
 * Navigation contract that opens a network screen, either the default one or by id.
 */
package app.intent;

public interface Navigator33 extends NavigationHandler {
    void openNetwork();
    void openNetworkById(String id);
}
