/*
 * Navigator combining back and finish, start and stop hooks, and loading actions.
 */
package app.intent;

public interface EditDeviceNavigator extends NavigationHandler, ScreenLifecycle, LoadingNavigator {}
