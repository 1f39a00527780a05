package app.view

/**
 * Shows [message] in a snackbar without icon or action.
 */
fun SnackbarView.show(
    message: String,
    duration: SnackbarView.SnackbarDuration = SnackbarView.SnackbarDuration.LONG
) = showSnackbarWithOptions(message, duration, null, null, null, null, null)

/** Dismisses the snackbar shown, if any. */
fun SnackbarView.hide() = dismissSnackbar()
