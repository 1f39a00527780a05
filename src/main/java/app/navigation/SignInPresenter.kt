package app.navigation

import app.screens.SignInFragment
import navigation.SignInNavigationHandler
import com.norrovex.quasar.ui.activity.SignInActivity

class SignInPresenter(activity: SignInActivity) :
    BaseActivityPresenter(activity), SignInNavigationHandler {

    override fun startSignIn(redirectUri: String?) {
        // Replaces the container without a back stack entry or transition; redirectUri may be null.
        goToFragment(SignInFragment.newInstance(redirectUri), false, null)
    }
}
