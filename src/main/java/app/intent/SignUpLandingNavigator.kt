/*
 * Five argument-less exits; the implementer chooses the pages that the primary and secondary menu
 * actions open.
 */
package app.intent

/**
 * Navigation of the sign-up landing screen: back, its two toolbar menu actions, and on to
 * sign-in or sign-up.
 */
interface SignUpLandingNavigator : NavigationHandler {
    fun navigateBack()

    fun openPrimaryMenuAction()

    fun openSecondaryMenuAction()

    fun openSignIn()

    fun openSignUp()
}
