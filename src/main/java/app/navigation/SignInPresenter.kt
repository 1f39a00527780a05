package app.navigation

import app.screens.SignInFragment
import com.norrovex.quasar.navigator.SignInNavigator
import com.norrovex.quasar.ui.activity.SignInActivity

class SignInPresenter(activity: SignInActivity) :
    BaseActivityPresenter(activity), SignInNavigator {

    override fun showSignedInPage(email: String?) {
        // Replaces the container without a back stack entry or transition; email may be null.
        goToFragment(SignInFragment.newInstance(email), false, null)
    }
}
