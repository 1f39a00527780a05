/*
 * openUri receives the target as a plain string, not as a parsed Uri.
 */
package app.intent

/**
 * Navigation of a sign-in screen once it is done: back to the previous screen, on to the target
 * given before sign-in ([openUri]), or into the app ([completeSignIn]).
 */
interface SignInCompletionNavigator : NavigationHandler {
    fun navigateBack()

    fun openUri(uri: String)

    fun completeSignIn()
}
