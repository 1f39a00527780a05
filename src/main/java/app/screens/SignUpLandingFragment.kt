/*
 * Landing screen that offers sign-in and sign-up, with a toolbar that has back navigation and two
 * menu actions. Every one of these hands off to the injected navigator. When the injected
 * Activatable reports active, the toolbar gains a navigation icon and the primary menu action is
 * hidden.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.common.getDrawableCompat
import app.intent.SignUpLandingNavigator
import app.res.CardConstants
import app.res.StyleIds
import app.res.ViewIds
import app.ui.binding.ConstraintToolbarBinding
import app.ui.di.Activatable
import javax.inject.Inject

class SignUpLandingFragment: BaseFragment2() {

    @Inject
    override lateinit var navigator: SignUpLandingNavigator

    @Inject
    lateinit var signedInStateProvider: Activatable

    private lateinit var binding: ConstraintToolbarBinding
    override val screenName: String = "SignUpLanding"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConstraintToolbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            inflateMenu(StyleIds.signUpLandingMenu)
            setNavigationOnClickListener { onBackClicked(it) }
            setOnMenuItemClickListener { onMenuItemClicked(it) }
        }
        binding.button.setOnClickListener { onSignInClicked(it) }
        binding.textView.setOnClickListener { onSignUpClicked(it) }

        // signed-in users get a navigation icon and lose the primary menu action
        if (signedInStateProvider.isActive) {
            // This runs after inflateMenu above, so the primary item exists to be hidden. A null
            // context passes a null icon.
            binding.toolbar.setNavigationIcon(context?.getDrawableCompat(CardConstants.signedInNavigationIcon))
            binding.toolbar.menu?.findItem(ViewIds.actionPrimary)?.isVisible = false
        }

    }

    private fun onBackClicked(view: View) {
        navigator.navigateBack()
    }

    private fun onMenuItemClicked(item: MenuItem): Boolean {
        // Unknown item ids return false so the click is not consumed; the two known actions return
        // true.
        when (item.itemId) {
            ViewIds.actionPrimary -> navigator.openPrimaryMenuAction()
            ViewIds.actionSecondary -> navigator.openSecondaryMenuAction()
            else -> return false
        }
        return true
    }

    private fun onSignInClicked(view: View) {
        navigator.openSignIn()
    }
    private fun onSignUpClicked(view: View) {
        navigator.openSignUp()
    }

    companion object {
        /**
         * Needs no arguments, because all dependencies are injected.
         */
        fun newInstance() = SignUpLandingFragment()
    }
}
