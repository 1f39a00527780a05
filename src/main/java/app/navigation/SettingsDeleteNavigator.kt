/*
 * Navigator for the DhcpReservationFragment screen: deletion is confirmed through an alert dialog,
 * and completion detaches the parent. Loading and dialog listener behaviour come from controllers
 * built with the same fragment, and back handling is the base class's.
 */
package app.navigation

import app.screens.DhcpReservationFragment
import app.intent.Loadable as ItemActions
import app.intent.DialogListener as ItemDelete
import navigation.ParentListener
import app.intent.DhcpReservationNavigator
import app.res.StringRes
import app.util.fastLazy

class SettingsDeleteNavigator(
    fragment: DhcpReservationFragment,
    parentsListener: ParentListener
) : BaseFragmentNavigator(fragment, parentsListener), DhcpReservationNavigator,
    ItemActions by LoadingDialogController(fragment),
    ItemDelete by DialogPresenter(fragment) {

    /**
     * Created on the first confirmDelete call, so the child fragment manager is not touched at
     * construction.
     */
    private val dialogConfig = fastLazy { createDialogConfig(fragment) }

    override fun confirmDelete(onDelete: () -> Unit) {
        dialogConfig.value.showDialog(onDelete, {}, {})
    }

    override fun onCompleted() {
        parentsListener.onParentDetached()
    }

    private fun createDialogConfig(fragment: DhcpReservationFragment) =
        AlertDialogController(
            fragment,
            lazy { fragment.childFragmentManager },
            titleRes = StringRes.deleteReservationTitle,
            positiveRes = StringRes.deleteButton,
        )

}
