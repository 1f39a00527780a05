/*
 * Turns the rule list's navigation calls into actions. Opening a rule and adding one both start
 * the rule activity through launchActivity, with or without the rule's view model. The limit case
 * instead shows a one-button alert, which is built on its first use and reused after that.
 */
package app.navigation

import app.intent.Navigator4
import app.res.StringRes
import app.screens.PortForwardingListFragment
import app.util.fastLazy
import app.viewmodel.PortForwardingRuleViewModel
import com.norrovex.quasar.ui.activity.PortForwardingCreateItemActivity
import navigation.ParentListener

/**
 * Navigator of the port forwarding rule list: a rule opens in the rule activity, the add button
 * opens it empty, and a Tomahawk unit that has reached its rule limit is told so instead.
 */
class PortForwardingNavigator(
    fragment: PortForwardingListFragment,
    parentsListener: ParentListener
) : BaseFragmentNavigator(fragment, parentsListener), Navigator4 {

    /**
     * Built on first use so the child fragment manager is read only when the limit is shown.
     */
    private val limitDialog = fastLazy {
        // The fragment manager is passed as a lazy value, so it is resolved when the alert is
        // shown, not when the controller is built.
        AlertDialogController(
            fragment,
            lazy { fragment.childFragmentManager },
            titleRes = StringRes.portForwardingLimitTitle,
            messageRes = StringRes.portForwardingLimitMessage,
            positiveRes = StringRes.dialog_ok
        )
    }

    override fun openRule(viewModel: PortForwardingRuleViewModel) {
        launchActivity { context -> PortForwardingCreateItemActivity.newIntent(context, viewModel) }
    }

    override fun navigateToRules() {
        launchActivity { context -> PortForwardingCreateItemActivity.newIntent(context) }
    }

    override fun navigateToTomahawkRules() {
        // Every callback is empty, so the alert only informs the user; closing it changes nothing.
        limitDialog.value.showDialog({}, {}, {})
    }
}
