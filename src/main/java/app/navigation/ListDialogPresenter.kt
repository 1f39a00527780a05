/*
 * Navigator for the wireless settings screen that shows a list picker, a blocking dialog and a
 * confirm-to-disable dialog over the fragment's child fragment manager. A LoadingDialogController
 * follows the screen's onStart and onStop. Both dialog controllers and the strings they use are
 * built on first use, and the confirm dialog's title depends on the account's product line.
 */
package app.navigation

import androidx.fragment.app.FragmentManager
import app.device2.ProductLine
import app.dialog.ListDialogFragment
import app.res.StringRes
import app.screens.WirelessSettingsFragment
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.unit.issues.AccountRegionProvider
import app.util.fastLazy as simpleLazy
import app.intent.WirelessNavigator
import com.norrovex.quasar.navigator.NavigatorListener

class ListDialogPresenter(
    private val resourceProvider: ResourceProvider,
    fragment: WirelessSettingsFragment,
    parentsListener: NavigatorListener,
    getUnitType: AccountRegionProvider
) : BaseFragmentNavigator(fragment, parentsListener), WirelessNavigator, ItemFinder {
    private val connectionDelegate: LoadingDialogController = LoadingDialogController(fragment)
    private val titleResource: Lazy<String> = getItemAt(StringRes.listDialogTitle)
    private val messageResource: Lazy<String> = getItemAt(StringRes.dialogMessage)
    /**
     * Built on the first showCancelDialog or dismissDialog call, so a dismiss that comes before
     * any show still builds the controller before dismissing.
     */
    private val dialogLazy: Lazy<DialogController> = simpleLazy {
        fragment.buildDialog(
            message
        )
    }
    private val listDialogLazy: Lazy<AlertDialogController> = simpleLazy {
        getUnitType.buildListDialogConfig(
            fragment
        )
    }

    override fun onStart() {
        connectionDelegate.start()
    }

    override fun onStop() {
        connectionDelegate.stop()
    }

    override fun getItemAt(i: Int): Lazy<String> {
        return resourceProvider.getItemAt(i)
    }

    override fun findItem(i: Int): Lazy<Int> {
        return resourceProvider.findItem(i)
    }

    override fun showListDialog(items: Array<String>, selection: Int, dialogId: Int) {
        // The title string is resolved here when the first list dialog opens. Showing through the
        // child fragment manager keeps the dialog tied to this screen.
        ListDialogFragment.newInstance(title, dialogId, items, selection)
            .show(fragment.childFragmentManager, "ListDialogFragment")
    }

    override fun showCancelDialog() {
        dialog.showDialog(null)
    }

    override fun dismissDialog() {
        dialog.dismissDialog()
    }

    override fun showConfirmDialog(onDisable: () -> Unit, onDismissOrCancel: () -> Unit) {
        // The same callback is passed as both the second and the third handler, so dismissing and
        // cancelling the dialog are handled alike.
        listDialogConfig.showDialog(onDisable, onDismissOrCancel, onDismissOrCancel)
    }

    private val listDialogConfig: AlertDialogController
        get() = listDialogLazy.value

    private val dialog: DialogController
        get() = dialogLazy.value

    private val title: String
        get() = titleResource.value

    private val message: String
        get() = messageResource.value
}

private fun AccountRegionProvider.buildListDialogConfig(fragment: WirelessSettingsFragment): AlertDialogController {
    val deferredFragment = lazy { fragment.childFragmentManager }
    // Tomahawk accounts get their own title string and every other product line shares the default
    // one; the message and button are the same for both.
    val titleId = if (getAccountRegion() == ProductLine.TOMAHAWK) {
        StringRes.disableDialogTitleTomahawk
    } else {
        StringRes.disableDialogTitle
    }
    return AlertDialogController(
        host = fragment,
        fragmentManager = deferredFragment,
        titleRes = titleId,
        messageRes = StringRes.disableDialogMessage,
        positiveRes = StringRes.disableButton
    )
}

private fun WirelessSettingsFragment.buildDialog(message: String): DialogController = DialogController(
    dialogHost = this,
    lazyFragmentManager = deferredFragmentManager(),
    title = message
)

/**
 * Deferred so that the child fragment manager is read only when the dialog is first shown.
 */
private fun WirelessSettingsFragment.deferredFragmentManager(): Lazy<FragmentManager?> =
    lazy { childFragmentManager }
