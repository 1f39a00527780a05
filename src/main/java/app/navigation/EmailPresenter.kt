/*
 * Navigator for the forgot-password screen. sendEmail formats the sent-message string with the
 * address and the email hint, then shows it in an alert whose action goes back. Strings come
 * through the ResourceProvider, and both the hint and the dialog are resolved only on first use.
 */
package app.navigation

import androidx.fragment.app.FragmentManager
import app.res.StringRes
import app.screens.ForgotPasswordFragment
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.util.fastLazy as simpleLazy
import com.norrovex.quasar.navigator.EmailNavigator
import com.norrovex.quasar.navigator.NavigatorListener

class EmailPresenter(
    fragment: ForgotPasswordFragment,
    navigatorListener: NavigatorListener,
    private val resourceProvider: ResourceProvider
) : BaseFragmentNavigator(fragment, navigatorListener), EmailNavigator, ItemFinder {
    private val emailHint: Lazy<String> = getItemAt(StringRes.emailHint)
    private val emailFormatter: (Array<Any>) -> String = getFormatter(StringRes.emailSentMessage)
    private val dialogLazy: Lazy<AlertDialogController> = simpleLazy { fragment.buildDialog() }

    override fun sendEmail(email: String) {
        val alertDialog = dialog
        // The format string receives the address first and the hint second, so its placeholders
        // must follow that order.
        val formattedMessage = emailFormatter(arrayOf<Any>(email, emailHint.value))
        alertDialog.show(
            { handleBack() },
            message = formattedMessage
        )
    }

    override fun getItemAt(i: Int): Lazy<String> {
        return resourceProvider.getItemAt(i)
    }

    fun getFormatter(i: Int): (Array<Any>) -> String {
        return resourceProvider.getFormatter(i)
    }

    override fun findItem(i: Int): Lazy<String> {
        return resourceProvider.findItem(i)
    }

    private val dialog: AlertDialogController
        get() = dialogLazy.value
}

/**
 * Has no negative button, and the child fragment manager is read only when the dialog actually
 * needs it.
 */
private fun ForgotPasswordFragment.buildDialog(): AlertDialogController = AlertDialogController(
    fragment = this,
    deferredFragmentManager = deferredFragmentManager(),
    titleStringId = StringRes.emailSentText,
    positiveText = StringRes.okButton,
    negativeText = null
)

private fun ForgotPasswordFragment.deferredFragmentManager(): Lazy<FragmentManager> =
    lazy { childFragmentManager }
