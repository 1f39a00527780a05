/*
 * Navigator for the change-password screen, combining a loading dialog, a lazily built failure
 * alert and a snackbar error. Resource lookups come from the ResourceProvider through ItemFinder
 * delegation, and this supplies the snackbar message. A failed change shows the alert, whose OK
 * action goes back through handleBack.
 */
package app.navigation

import app.intent.LoadingNavigator
import app.intent.PasswordNavigator
import navigation.ParentListener as ParentsListener
import app.res.StringRes
import app.screens.ChangePasswordFragment
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import com.google.android.material.snackbar.Snackbar
import app.util.fastLazy as lazyValue

class MessagePresenter(
    fragment: ChangePasswordFragment,
    parentsListener: ParentsListener,
    private val resourceProvider: ResourceProvider,
) : BaseFragmentNavigator(
    fragment, parentsListener
), PasswordNavigator, LoadingNavigator, ItemFinder by resourceProvider {

    private val delegate = LoadingDialogController(fragment)

    /**
     * This runs during construction, so the delegated resourceProvider must already be set. It is,
     * because constructor properties are initialised before the class body.
     */
    private val messageLazy = getItemAt(StringRes.change_password_message)

    private val message by messageLazy

    private val modelLazy = lazyValue {
        createModel(fragment)
    }

    private val model by modelLazy

    override fun showLoading() {
        delegate.showLoading()
    }

    override fun hideLoading() {
        delegate.hideLoading()
    }

    private fun createModel(fragment: ChangePasswordFragment): AlertDialogController =
        AlertDialogController(
            host = fragment,
            fragmentManager = lazy {
                fragment.childFragmentManager
            },
            titleRes = StringRes.change_password_dialog_title,
            positiveRes = StringRes.dialog_ok
        )

    override fun navigateUp() {
        handleBack()
    }

    /** The change has ended: the progress shown for it goes. */
    override fun closeFlow() = hideLoading()

    override fun onChangeFailed() {
        model.showDialog(
            onPositive = this::navigateUp, onDismiss = {}, onCancel = {}
        )
    }

    /**
     * Without a view there is nothing to anchor a snackbar to, so the error is dropped.
     */
    override fun showError() {
        fragment.view?.let { view ->
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }
    }
}
