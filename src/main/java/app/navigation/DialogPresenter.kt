/*
 * Implements the dialog listener for a fragment host. showDialog and hideDialog both act on the
 * one dialog controller held in the presenter property.
 */
package app.navigation

import app.dialog.FragmentHost
import app.intent.DialogListener
import app.res.StringRes
import app.util.fastLazy

internal class DialogPresenter(
    private val dialogHost: FragmentHost
) : DialogListener {
    private val presenter by fastLazy { createPresenter() }

    private fun createPresenter(): DialogController {
        return DialogController(
            dialogHost = dialogHost,
            lazyFragmentManager = lazy { dialogHost.fragmentManager },
            title = dialogHost.resources2?.getString(StringRes.hostDialogTitle).orEmpty()
        )
    }

    override fun hideDialog() {
        presenter.dismissDialog()
    }

    override fun showDialog() {
        presenter.showDialog(null)
    }
}
