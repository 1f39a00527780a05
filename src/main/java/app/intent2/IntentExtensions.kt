package app.intent2

/**
 * Routes navigation through the screen's view model as a new intent event.
 */
fun ComposeScreen.navigate(to: Intent2) {
    getViewModel().setIntent(to = to)
}
