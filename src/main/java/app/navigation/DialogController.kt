/*
 * Shows and hides a single message dialog fragment through a lazily obtained fragment manager. The
 * dialog is created on first use and reused, so showing and dismissing always act on the same
 * instance. A null fragment manager makes both operations do nothing.
 */
package app.navigation

import androidx.fragment.app.FragmentManager
import app.dialog.FragmentHost
import app.dialog.MessageDialogFragment
import app.fragment.runSafely
import app.intent.DialogDismisser
import app.logging.GlobalLogger
import app.util.Lazies

class DialogController(
    private val dialogHost: FragmentHost,
    private val lazyFragmentManager: Lazy<FragmentManager?>,
    private val title: String,
) : DialogDismisser {
    private val dialog: Lazy<MessageDialogFragment> =
        Lazies.create { createDialog() }

    private fun getDialog(): MessageDialogFragment = dialog.value

    private fun createDialog(): MessageDialogFragment =
        MessageDialogFragment.newInstance(title)

    override fun showDialog(message: String?) {
        // Goes through runSafely, and shows the dialog only when it is not yet added and the host
        // reports itself active.
        lazyFragmentManager.value?.runSafely { fragmentManager ->
            showDialogIfNotShown(message, fragmentManager)
        }
    }

    fun dismissDialog() {
        try {
            lazyFragmentManager.value?.runSafely(::dismissDialogIfShown)
        } catch (fault: Throwable) {
            // Any throwable from getting the manager or dismissing is logged and not rethrown, so
            // callers can ask to hide at any time.
            GlobalLogger.error(
                "Error trying to hide the dialog " +
                        "in the ${DialogController::class.java.name}.",
                fault
            )
        }
    }

    private fun showDialogIfNotShown(
        message: String?,
        fragmentManager: FragmentManager
    ) {
        // The non-short-circuit and also calls isActive when the dialog is already added. A null
        // message leaves the reused dialog's previous text in place.
        if (!getDialog().isAdded and dialogHost.isActive()) {
            message?.also(getDialog()::setMessage)
            getDialog().show(fragmentManager, null)
        }
    }

    private fun dismissDialogIfShown(fragmentManager: FragmentManager) {
        // A dialog shown just before is added once the pending transactions run.
        fragmentManager.executePendingTransactions()
        if (getDialog().isAdded) {
            getDialog().dismiss()
        }
    }
}
