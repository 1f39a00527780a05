/*
 * Adds no methods of its own beyond the inherited snackbar ones.
 */
package app.view;

public interface BaseView extends SnackbarView  {
  }
