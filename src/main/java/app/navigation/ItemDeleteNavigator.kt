/*
 * Navigator for the port rule screen: it confirms deletion through an alert dialog, detaches the
 * parent when the work completes, and routes back requests to the base back handling. Loading and
 * dialog listener behaviour are delegated to controllers built from the same fragment.
 */
package app.navigation

import app.screens.PortRuleFragment
import app.intent.Loadable as ItemActions
import app.intent.DialogListener as ItemDelete
import navigation.PortRuleActions
import navigation.ParentListener
import app.res.StringRes
import app.util.fastLazy

class ItemDeleteNavigator(
    fragment: PortRuleFragment,
    parentsListener: ParentListener
) : BaseFragmentNavigator(fragment, parentsListener), PortRuleActions,
    ItemActions by LoadingDialogController(fragment),
    ItemDelete by DialogPresenter(fragment) {

    private val dialogConfig = fastLazy { createDialogConfig(fragment) }

    override fun onCompleted() {
        parentsListener.onParentDetached()
    }

    override fun confirmDelete(onDelete: () -> Unit) {
        // Only onDelete carries behaviour; the other two callbacks passed here do nothing.
        dialogConfig.value.showDialog(onDelete, {}, {})
    }

    override fun onBackRequested() {
        handleBack()
    }

    private fun createDialogConfig(fragment: PortRuleFragment) =
        AlertDialogController(
            fragment,
            lazy { fragment.childFragmentManager },
            titleRes = StringRes.deletePortRuleTitle,
            positiveRes = StringRes.deleteButton,
        )

}
