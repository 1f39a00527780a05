/*
 * Routes the child dialog screen's navigation requests by showing and dismissing its dialog
 * through one held controller, and by moving to advanced settings through the parent listener.
 */
package app.navigation

import app.intent.ChildDialogNavigator
import navigation.ParentListener as ParentsListener
import app.res.StringRes
import app.screens.AdvancedSettingsFragment
import app.screens.ChildDialogFragment
import app.util.fastLazy

internal class ChildFragmentPresenter(
    fragment: ChildDialogFragment,
    parentsListener: ParentsListener
) : BaseFragmentNavigator(fragment, parentsListener), ChildDialogNavigator {
    private val presenter by fastLazy { createPresenter(fragment) }

    /**
     * The title string is resolved from the fragment's resources when the controller is built, and
     * the dialog is placed on the fragment's child fragment manager.
     */
    private fun createPresenter(fragment: ChildDialogFragment): DialogController {
        return DialogController(
            host = fragment,
            lazyFragmentManager = lazy { fragment.childFragmentManager },
            title = fragment.getString(StringRes.childDialogTitle)
        )
    }

    override fun onDismiss() {
        presenter.dismissDialog()
    }

    override fun showChildDialog() {
        presenter.show()
    }

    override fun openDeviceList() {
        parentListener.navigate(AdvancedSettingsFragment.newInstance())
    }
}
