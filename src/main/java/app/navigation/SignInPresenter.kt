package app.navigation

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import android.app.ProgressDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.intent.FindShortcodeNavigator
import app.intent.ForgotPasswordNavigator
import app.intent.LoadingNavigator
import app.intent.PasswordResetNavigator
import app.intent.ShortcodeHelpNavigator
import app.intent.ShortcodeNavigator
import app.intent.SignInCompletionNavigator
import app.intent.SignUpLandingNavigator
import app.res.R
import app.screens.CreateAccountFragment
import app.screens.EnterShortcodeFragment
import app.screens.FindShortcodeFragment
import app.screens.ForgotPasswordFragment
import app.screens.ShortcodeHelpFragment
import app.screens.SignInFragment
import app.screens.SignUpLandingFragment
import app.signin.AlertView
import navigation.AccountActions
import navigation.SignInNavigationHandler
import com.norrovex.quasar.ui.activity.SignInActivity

class SignInPresenter(activity: SignInActivity) :
    BaseActivityPresenter(activity), SignInNavigationHandler, SignInCompletionNavigator, AlertView,
    ForgotPasswordNavigator, PasswordResetNavigator, SignUpLandingNavigator, ShortcodeNavigator,
    FindShortcodeNavigator, ShortcodeHelpNavigator, AccountActions, LoadingNavigator {

    /** The blocking indicator shown by [showLoading], while one is up. */
    private var loading: ProgressDialog? = null

    /** The target to open once signed in, as given to [startSignIn]. */
    var redirectUri: String? = null
        private set

    override fun startSignIn(redirectUri: String?) {
        this.redirectUri = redirectUri
        // Replaces the container without a back stack entry or transition; redirectUri may be null.
        goToFragment(SignInFragment.newInstance(redirectUri), false, null)
    }

    /**
     * Opens the target inside this app as a new task; a target no screen of the app handles
     * falls back to [completeSignIn].
     */
    override fun openUri(uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            .setPackage(activity.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        try {
            activity.startActivity(intent)
            activity.finish()
        } catch (e: ActivityNotFoundException) {
            completeSignIn()
        }
    }

    /**
     * Restarts the app at its launcher screen, which routes the now signed-in user home; the
     * sign-in task is cleared so back cannot return to it.
     */
    override fun completeSignIn() {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(activity.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun showAlert(titleResource: String, messageResource: String) {
        AlertDialog.Builder(activity)
            .setTitle(titleResource)
            .setMessage(messageResource)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun dismiss() = finishActivity()

    override fun refresh() {
        activity.recreate()
    }

    override fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun onBackPressed() = navigateBack()

    /** Pushes [fragment] over the current screen, so back returns to it. */
    private fun open(fragment: Fragment) = goToFragment(fragment, true, null)

    override fun showForgotPassword() = open(ForgotPasswordFragment.newInstance())

    override fun showSignUp() = open(SignUpLandingFragment.newInstance())

    /** No confirmation screen exists: the sign-in screen comes back with a note naming [email]. */
    override fun showResetConfirmation(email: String) {
        navigateBack()
        showToast(activity.getString(R.string.signininj_reset_sent, email))
    }

    override fun openPrimaryMenuAction() = open(EnterShortcodeFragment.newInstance())

    override fun openSecondaryMenuAction() = open(FindShortcodeFragment.create())

    /** Back to the sign-in screen at the root, dropping every screen pushed over it. */
    override fun openSignIn() {
        activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun openSignUp() = open(CreateAccountFragment.create3())

    override fun onToolbarMenuClick() = open(ShortcodeHelpFragment.create())

    /**
     * A code signs in an account that has no login of its own yet: the screen that creates it
     * takes the sign-up screens' place over the sign-in screen, goes on into the app once the
     * login is made, and signs out back to sign-in when left.
     */
    override fun proceedAfterDelay() {
        openSignIn()
        openSignUp()
    }

    override fun navigateFromActionButton() = open(EnterShortcodeFragment.newInstance())

    override fun navigateFromToolbarMenu() = open(ShortcodeHelpFragment.create())

    override fun showInfo() = open(FindShortcodeFragment.create())

    override fun showExitDialog(onExit: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.signininj_exit_create_account)
            .setPositiveButton(android.R.string.ok) { _, _ -> onExit() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun openMain() = completeSignIn()

    override fun openPage() = open(ShortcodeHelpFragment.create())

    override fun showLoading() {
        if (loading == null) {
            loading = ProgressDialog.show(activity, null, null, true, false)
        }
    }

    override fun hideLoading() {
        loading?.dismiss()
        loading = null
    }
}
