/*
 * Routes the account-creation screen to its next destinations: a confirm-before-exit dialog, the
 * main or sign-in activity, or a page handed to the parent. Activity launches go through
 * launchActivityAndClose, so the parent is detached right after the start request.
 */
package app.navigation

import android.content.Context
import app.screens.CreateAccountFragment
import screens.UpdateDhcp
import com.norrovex.quasar.ui.activity.MainActivity
import com.norrovex.quasar.ui.activity.SignInActivity
import navigation.AccountActions
import navigation.ParentListener
import transition.SlideBottomTransition
import app.res.StringRes

class AccountNavigator(
    fragment: CreateAccountFragment,
    parentsListener: ParentListener
) : BaseFragmentNavigator(fragment, parentsListener), AccountActions {

    /**
     * Held as a Lazy rather than delegated, so the dialog controller is built on the first
     * showExitDialog call and read through value after that.
     */
    private val dialogConfig = lazy { createDialogConfig(fragment) }

    override fun showExitDialog(onExit: () -> Unit) {
        dialogConfig.value.show(onExit)
    }

    override fun openMain() {
        launchActivityAndClose(::mainActivityIntent)
    }

    override fun openSignIn() {
        launchActivityAndClose(::signInIntent)
    }

    override fun openPage() {
        // The page is passed to the parent listener with a bottom slide transition rather than
        // added here, so the parent decides where it is shown.
        UpdateDhcp.newInstance(true).also { fragment ->
            parentsListener.navigateToPage(fragment, SlideBottomTransition)
        }
    }

    private fun createDialogConfig(fragment: CreateAccountFragment) =
        AlertDialogController(
            fragment,
            lazy { fragment.childFragmentManager },
            existingTitle = StringRes.exitDialogTitle,
            existingMessage = StringRes.exitDialogMessage,
            existingButtonPositive = StringRes.exitDialogConfirm,
            existingButtonNegative = StringRes.exitDialogCancel
        )

    private fun mainActivityIntent(context: Context) = MainActivity.create(context)

    private fun signInIntent(context: Context) = SignInActivity.createIntent(context)

}
