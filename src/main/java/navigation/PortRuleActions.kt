/*
 * Joins NavigationHandler, Loadable and DialogListener. The default methods only rename calls, so
 * implementers write just the three declared actions plus the inherited ones.
 */
package navigation

import app.intent.DialogListener
import app.intent.Loadable
import app.intent.NavigationHandler

/**
 * Navigator of the port forwarding rule form: asks before a delete, shows progress while a
 * change is sent and closes the flow once it is done.
 */
interface PortRuleActions : NavigationHandler, Loadable, DialogListener {
    fun confirmDelete(onDelete: () -> Unit)

    fun onCompleted()

    fun onBackRequested()

    // The form presenter's names for the same steps.
    fun confirm(onConfirm: () -> Unit) = confirmDelete(onConfirm)

    fun showProgress() = showLoading()

    fun hideProgress() = hideLoading()

    fun finishFlow() = hideDialog()

    /**
     * refresh and refreshList both end in onCompleted, so the two are interchangeable.
     */
    fun refresh() = onCompleted()

    fun refreshList() = onCompleted()
}
