/*
 * show reads the lazy manager and returns early while the host is inactive or its state is saved.
 * Otherwise it dismisses its previous dialog and creates a ConfirmDialogFragment from the
 * constructor's resources and the call's callbacks and message. The controller keeps that dialog
 * in a field, so dismissDialog touches only what this instance showed.
 */
package app.navigation

import androidx.fragment.app.FragmentManager
import app.dialog.ConfirmDialogFragment
import app.dialog.FragmentHost
import app.res.StringRes

/**
 * Shows a confirm dialog (ConfirmDialogFragment) for a screen: a title, a message and a positive
 * and a negative button, each given as a string resource id (null leaves it out). The dialog lives
 * in the host's fragment manager, which is read only when the dialog is shown; showing again
 * replaces the dialog shown before.
 */
class ConfirmDialogController(
    private val host: FragmentHost,
    private val lazyFragmentManager: Lazy<FragmentManager>,
    private val existingTitle: Int? = null,
    private val existingMessage: Int? = null,
    private val existingButtonPositive: Int = StringRes.defaultPositiveButton,
    private val existingButtonNegative: Int? = null,
    private val isCancellable: Boolean = false,
) {
    /**
     * The dialog this controller showed last; it is null before the first show and after
     * dismissDialog.
     */
    private var dialog: ConfirmDialogFragment? = null

    /**
     * The positive button runs [positiveAction], the negative one [negativeAction]; a [message]
     * takes the place of the message resource. Nothing is shown while the host is inactive or its
     * state is saved.
     */
    fun show(positiveAction: () -> Unit, negativeAction: () -> Unit = {}, message: String? = null) {
        val manager = lazyFragmentManager.value
        if (!host.isActive() || manager.isStateSaved) return
        // Clearing the old dialog first keeps at most one dialog from this controller on screen.
        dismissDialog()
        // A null message resource goes in as 0, while the title and the negative button stay
        // nullable.
        dialog = ConfirmDialogFragment.newInstance(
            existingMessage ?: 0, existingTitle, existingButtonPositive, existingButtonNegative
        ).apply {
            isCancelable = isCancellable
            setMessage(message)
            setPositiveCallback(positiveAction)
            setNegativeCallback(negativeAction)
            show(manager, TAG)
        }
    }

    /** Shows [message] with the buttons only closing the dialog. */
    fun showMessage(message: String) = show({}, {}, message)

    fun dismissDialog() {
        // isAdded skips a dialog that was never attached or is already removed; the field is
        // cleared either way.
        dialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        dialog = null
    }

    private companion object {
        const val TAG = "ConfirmDialogController"
    }
}
