/*
 * Hosts the sign-in screen. The redirect URI given to newInstance travels in the fragment's
 * arguments, and on first use it is read back and handed to the injected factory to build the
 * LoginScreen that serves as state holder.
 */
package app.screens

import android.os.Bundle
import navigation.SignInNavigationHandler as SignInNavigator
import app.signin.LoginScreen
import app.signin.SignInStateModel as SignInState
import javax.inject.Inject

class SignInFragment : BaseComposeFragment<SignInState>() {

    @Inject
    override lateinit var navigator: SignInNavigator

    @Inject
    lateinit var screenFactory: LoginScreen.LoginScreenFactory

    private val trackedScreenName: String = "SignIn"

    override val screenTag: String
        get() = trackedScreenName

    /**
     * Lazy because screenFactory is only injected in onAttach, and reading it earlier throws.
     */
    private val loginScreen: LoginScreen by lazy {
        screenFactory.create(redirectUri)
    }

    override fun getStateHolder(): LoginScreen = loginScreen

    /**
     * A null redirect URI is stored as-is by newInstance and read back as null here.
     */
    private val redirectUri: String? by lazy {
        arguments?.getString(ReirectUri)
    }

    companion object {
        private const val ReirectUri = "redirectUri"

        fun newInstance(redirectUri: String?): SignInFragment {
            return SignInFragment().apply {
                arguments = Bundle().apply {
                    putString(ReirectUri, redirectUri)
                }
            }
        }
    }
}
