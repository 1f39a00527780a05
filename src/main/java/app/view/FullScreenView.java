/*
 * Combines six view interfaces into one type without adding methods.
 */
package app.view;

public interface FullScreenView extends ProgressView, SnackbarView, RebootView, ShareView, SearchView, PreferenceView {}
