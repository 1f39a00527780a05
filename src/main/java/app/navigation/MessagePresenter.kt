package app.navigation

import app.intent.LoadingNavigator
import app.intent.MessageNavigator
import navigation.ParentListener as ParentsListener
import app.res.StringRes
import app.screens.ChangePasswordFragment
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import com.google.android.material.snackbar.Snackbar
import yb.lazyValue

class MessagePresenter(
    fragment: ChangePasswordFragment,
    parentsListener: ParentsListener,
    private val resourceProvider: ResourceProvider,
) : BaseFragmentNavigator(
    fragment, parentsListener
), MessageNavigator, LoadingNavigator, ItemFinder by resourceProvider {

    private val delegate = LoadingDialogController(fragment)

    /**
     * Resolved through the delegated ItemFinder, and the message is read only when a snackbar is
     * shown.
     */
    private val messageLazy = getItemAt(StringRes.change_password_message)

    private val message by messageLazy

    /**
     * The dialog controller is built on first use, so the fragment's child fragment manager is not
     * touched during construction.
     */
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
            parent = fragment,
            childFragmentManager = lazy {
                fragment.childFragmentManager
            },
            title = StringRes.change_password_dialog_title,
            okText = StringRes.dialog_ok,
            noText = null
        )

    private fun goBack() {
        handleBack()
    }

    /**
     * Confirming the dialog navigates back, closing this screen.
     */
    override fun showMessageDialog() {
        model.show(
            onPositiveSelected = this::goBack
        )
    }

    override fun showSnackbar() {
        // Without a view, such as after the view is destroyed, no snackbar is shown and nothing
        // fails.
        fragment.view?.let { view ->
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }
    }
}
