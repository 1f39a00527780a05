/*
 * Navigator that only combines back and finish with start and stop hooks.
 */
package app.intent;

public interface Navigator22 extends NavigationHandler, ScreenLifecycle {}
