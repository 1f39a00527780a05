package app.intent;

/**
 * Screen navigator that adds only start and stop lifecycle hooks.
 */
public interface LanNavigator extends NavigationHandler, ScreenLifecycle {}
