package app.intent;

/**
 * Screen navigator that adds start and stop lifecycle hooks and the loading dialog shown while
 * the LAN settings are sent.
 */
public interface LanNavigator extends NavigationHandler, ScreenLifecycle, LoadingNavigator {}
