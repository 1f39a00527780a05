/*
 * Navigation contract that opens a list, or a pairing by id, mode and flag.
 */
package app.intent;

public interface Navigator38 extends NavigationHandler {
    void openList();
    void openPair(String id, String mode, boolean flag);
}
