/*
 * Navigator for the DHCP manual input screen. A LoadingDialogController follows start and stop,
 * the monitor calls show and hide a DialogPresenter, and a delete confirmation is built on first
 * use. Going back asks the parent to detach rather than popping a screen.
 */
package app.navigation

import androidx.fragment.app.FragmentManager
import app.res.StringRes
import app.screens.DhcpManualInputFragment
import app.util.fastLazy as simpleLazy
import com.norrovex.quasar.navigator.LifecycleAware
import com.norrovex.quasar.navigator.MonitorCallbacks
import com.norrovex.quasar.navigator.NavigatorListener
import com.norrovex.quasar.navigator.ResultDialogNavigator

class ResultDialogPresenter(
    fragment: DhcpManualInputFragment,
    parentsListener: NavigatorListener
) :
    BaseFragmentNavigator(fragment, parentsListener), ResultDialogNavigator, LifecycleAware,
    MonitorCallbacks {
    private val connectionDelegate: LoadingDialogController = LoadingDialogController(fragment)
    private val dialogPresenter: DialogPresenter = DialogPresenter(fragment)
    private val dialogLazy: Lazy<AlertDialogController> = simpleLazy { fragment.buildDialog() }

    override fun start() {
        connectionDelegate.start()
    }

    override fun stop() {
        connectionDelegate.stop()
    }

    override fun goBack() {
        // When the parent is a BaseActivityPresenter, this finishes the whole activity.
        parentListener.onParentDetached()
    }

    override fun showDeleteDialog(onDelete: () -> Unit) {
        // onDelete is handed to the confirmation, which has a delete button and a cancel button.
        dialog.show(onDelete)
    }

    private val dialog: AlertDialogController
        get() = dialogLazy.value

    override fun startMonitor() {
        dialogPresenter.onShow()
    }

    override fun stopMonitor() {
        dialogPresenter.hideDialog()
    }
}

private fun DhcpManualInputFragment.buildDialog(): AlertDialogController = AlertDialogController(
    fragment = this,
    deferredFragmentManager = deferredFragmentManager(),
    titleStringId = StringRes.deleteDialogTitle,
    positiveText = StringRes.deleteButton,
    negativeText = StringRes.cancelButton
)

/**
 * Deferred so that the child fragment manager is read only when the dialog is first shown.
 */
private fun DhcpManualInputFragment.deferredFragmentManager(): Lazy<FragmentManager> =
    lazy { childFragmentManager }
