/*
 * Navigation contract adding one action that opens a given URL.
 */
package app.intent;

public interface Navigator10 extends NavigationHandler {
    void openUrl(String url);
}
