/*
 * A null redirectUri leaves the destination after sign-in to the implementation.
 */
package navigation

import app.intent.NavigationHandler

/**
 * Navigation of the sign-in activity and its screens; startSignIn shows the first sign-in page,
 * taking the optional target to open once signed in.
 */
interface SignInNavigationHandler : NavigationHandler {
    fun startSignIn(redirectUri: String?)
}
