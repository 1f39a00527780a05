/*
 * Keeps the wanted state in isLoading and makes the child fragment manager match it in
 * applyLoading, the one place that adds or removes the dialog. showLoading and hideLoading record
 * the request and apply it at once. stop removes the dialog but leaves isLoading as it is, so the
 * next start shows it again. The dialog is looked up by tag, so repeated show calls never stack a
 * second one.
 */
package app.navigation

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.intent.Loadable

/**
 * Shows a blocking progress dialog over a screen while a request runs ([showLoading] and
 * [hideLoading]). The dialog lives in the screen's child fragment manager. A change asked for
 * while the screen cannot run fragment transactions (not attached, or its state saved) is kept
 * and applied on the next [start].
 */
class LoadingDialogController(private val fragment: Fragment) : Loadable {

    /** Whether the caller last asked for the progress to be shown. */
    private var isLoading = false

    fun start() {
        applyLoading()
    }

    /** The dialog goes with the screen's view; the last request is kept for the next [start]. */
    fun stop() {
        // Uses the same guard as applyLoading: a transaction runs only on an added fragment whose
        // child manager has not yet saved its state.
        if (fragment.isAdded && !fragment.childFragmentManager.isStateSaved) {
            (fragment.childFragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    override fun showLoading() {
        isLoading = true
        applyLoading()
    }

    override fun hideLoading() {
        isLoading = false
        applyLoading()
    }

    private fun applyLoading() {
        // Reading childFragmentManager on a fragment that is not attached throws, so this check
        // has to come first.
        if (!fragment.isAdded) return
        val manager = fragment.childFragmentManager
        if (manager.isStateSaved) return
        val shown = manager.findFragmentByTag(TAG) as? DialogFragment
        if (isLoading && shown == null) {
            // showNow commits at once, so the next applyLoading already finds the dialog by tag
            // and does not add a second one.
            LoadingDialogFragment().showNow(manager, TAG)
        } else if (!isLoading && shown != null) {
            shown.dismissAllowingStateLoss()
        }
    }

    /** The progress dialog itself: a spinner that back or an outside touch cannot dismiss. */
    class LoadingDialogFragment : DialogFragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // With isCancelable false, back and outside touches leave the dialog open; hideLoading
            // or stop remove it.
            isCancelable = false
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            Dialog(requireContext()).apply {
                setContentView(ProgressBar(context))
                // The transparent window background leaves only the spinner visible.
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
    }

    private companion object {
        const val TAG = "LoadingDialogController"
    }
}
