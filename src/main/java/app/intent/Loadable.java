/*
 * Contract for a view that shows and hides a loading state.
 */
package app.intent;

public interface Loadable {
    void showLoading();
    void hideLoading();
}
