package app.navigation

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.intent.SignInCompletionNavigator
import app.screens.SignInFragment
import app.signin.AlertView
import navigation.SignInNavigationHandler
import com.norrovex.quasar.ui.activity.SignInActivity

class SignInPresenter(activity: SignInActivity) :
    BaseActivityPresenter(activity), SignInNavigationHandler, SignInCompletionNavigator, AlertView {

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
}
