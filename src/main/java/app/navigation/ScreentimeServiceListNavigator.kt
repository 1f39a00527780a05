/*
 * Maps the site list's navigation calls either to dialogs or to the rule editor. The three alerts
 * share one child fragment manager that is read lazily. The chosen items go to the parent listener
 * before the list closes. Deleting confirms through a dialog whose callbacks run the caller's
 * suspend functions.
 */
package app.navigation

import app.functions.SuspendFunction0
import app.intent.Navigator2
import app.intent.ScreentimeRuleListener
import app.res.StringRes
import app.screens.ScreentimeServiceListFragment

/**
 * Navigator of the screen-time site list inside the rule editor: the chosen sites and content
 * filters go to the edited rule and the list closes; a failed add or an address that is not a web
 * address shows an alert, and deleting custom sites asks first.
 */
class ScreentimeServiceListNavigator(
    fragment: ScreentimeServiceListFragment,
    parentsListener: ScreentimeRuleListener
) : BaseFragmentNavigator(fragment, parentsListener), Navigator2 {
    /**
     * Lazy, so the three controllers below can be built during construction, before the fragment
     * has a child fragment manager.
     */
    private val fragmentManager = lazy { fragment.childFragmentManager }
    private val addErrorDialog = AlertDialogController(fragment, fragmentManager,
        messageRes = StringRes.error_generic, positiveRes = StringRes.dialogPositive)
    private val invalidUrlDialog = AlertDialogController(fragment, fragmentManager,
        messageRes = StringRes.invalidUrlError, positiveRes = StringRes.dialogPositive)
    private val deleteDialog = AlertDialogController(fragment, fragmentManager,
        titleRes = StringRes.deleteDialogTitle, positiveRes = StringRes.deleteButton)

    /** Adding a custom site failed. */
    override fun openSetup() = addErrorDialog.showDialog({}, {}, {})

    /** The typed address is not a web address. */
    override fun openMap() = invalidUrlDialog.showDialog({}, {}, {})

    /**
     * Each item is cast to String and the parent to ScreentimeRuleListener, so a non-string item
     * or a different parent throws ClassCastException.
     */
    override fun showSettings(items: List<*>, enabled: Boolean, visible: Boolean, highlighted: Boolean) {
        (parentListener as ScreentimeRuleListener).updateServices(items.map { it as String }, enabled, visible, highlighted)
        // Runs after updateServices, so the editor already holds the new sites when it shows
        // again.
        handleBack()
    }

    /** Asks before the selected custom sites are deleted; cancelling runs [onDismiss]. */
    override fun showOption(type: Int, onClick: SuspendFunction0, onDismiss: SuspendFunction0) {
        // The suspend callbacks are wrapped in lambdas so the controller can call them; the middle
        // callback does nothing.
        deleteDialog.showDialog({ onClick.invoke() }, {}, { onDismiss.invoke() })
    }
}
