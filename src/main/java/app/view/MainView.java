/*
 * Declares main screen methods for offline state, page index, empty state, onboarding, profile,
 * search, library and home display.
 */
package app.view;

public interface MainView extends ProgressView, SnackbarView {
    public void setOffline(boolean isOffline);
    public void setPage(int page);
    public void showEmptyState();
    public void showProfile(String url);
    /**
     * All seven flags arrive in one call in fixed order, so callers and implementers must keep the
     * parameter order aligned.
     */
    public void setFeatureFlags(boolean trackerAnalytics, boolean networkSession, boolean userSettings, boolean notifications, boolean requestMode, boolean paymentView, boolean isDebug);
    public void hideOnboarding();
    public void showOnboarding();
    public void showSearch(String text);
    public void showLibrary(String name);
    public void showHome(String url);


}
