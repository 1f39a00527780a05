/*
 * showDialog reads the lazy manager and gives up when the host is destroyed or its state is saved.
 * Otherwise it removes the fragment already under TAG and builds an AlertDialogFragment. The
 * fragment's arguments hold the resource ids and optional text, and its fields hold the three
 * callbacks. The fragment turns those arguments into an AlertDialog and reports cancel and dismiss
 * back through the fields.
 */
package app.navigation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.res.Defaults

/**
 * Shows an alert dialog for a screen: a title, a subtitle and a message above one positive
 * button, each given as a string resource id (null leaves it out). The dialog lives in the
 * host's fragment manager, which is read only when the dialog is shown.
 */
open class AlertDialogController(
    private val host: LifecycleOwner,
    private val fragmentManager: Lazy<FragmentManager>,
    private val titleRes: Int? = null,
    private val subtitleRes: Int? = null,
    private val messageRes: Int? = null,
    private val positiveRes: Int? = null,
) {
    /**
     * Replaces any dialog this controller showed before. The positive button runs [onPositive];
     * [onDismiss] runs whenever the dialog goes away, [onCancel] when the user cancels it with
     * back or an outside touch. Nothing is shown once the host is destroyed or its state saved.
     */
    fun showDialog(onPositive: () -> Unit, onDismiss: () -> Unit, onCancel: () -> Unit, message: String? = null) {
        val manager = fragmentManager.value
        // showNow throws once the state is saved, so this check must come before any fragment
        // transaction.
        if (host.lifecycle.currentState == Lifecycle.State.DESTROYED || manager.isStateSaved) return
        (manager.findFragmentByTag(TAG) as? DialogFragment)?.dismissAllowingStateLoss()
        // The callbacks are set before showNow, which commits at once, so a dismiss() called right
        // after it finds this fragment under TAG.
        AlertDialogFragment.newInstance(titleRes, subtitleRes, messageRes, positiveRes, message).apply {
            this.onPositive = onPositive
            this.onDismiss = onDismiss
            this.onCancel = onCancel
        }.showNow(manager, TAG)
    }

    /** Shows the dialog with nothing to run on its buttons; a [message] takes the place of the message resource. */
    fun show(message: String? = null) = showDialog({}, {}, {}, message)

    /**
     * Dismisses the dialog this controller showed, if it is still shown.
     */
    fun dismiss() {
        (fragmentManager.value.findFragmentByTag(TAG) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    /**
     * The dialog itself. Resource ids survive recreation in the arguments; the callbacks are held
     * in fields only.
     */
    class AlertDialogFragment : DialogFragment() {
        /**
         * None of the three callbacks are saved, so after recreation they are null and the button,
         * cancel and dismiss run nothing.
         */
        internal var onPositive: (() -> Unit)? = null
        internal var onDismiss: (() -> Unit)? = null
        internal var onCancel: (() -> Unit)? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val args = requireArguments()
            // A stored 0 and a missing key both mean absent: a null title goes in as 0 and comes
            // back as null, so setTitle is skipped.
            fun text(key: String): String? = args.getInt(key).takeIf { it != 0 }?.let { getString(it) }
            // The subtitle leads the message, separated by a blank line.
            val message = listOfNotNull(text(SUBTITLE), args.getString(TEXT) ?: text(MESSAGE)).joinToString("\n\n")
            // With subtitle "A" and message "B" the text is "A\n\nB", and a TEXT string replaces
            // "B". With neither, the message is empty and setMessage is skipped.
            return AlertDialog.Builder(requireActivity(), Defaults.dialogTheme).apply {
                text(TITLE)?.let { setTitle(it) }
                if (message.isNotEmpty()) setMessage(message)
                // Without a positive resource there is no button at all, and the dialog goes away
                // through cancel or dismiss().
                text(POSITIVE)?.let { setPositiveButton(it) { _, _ -> onPositive?.invoke() } }
            }.create()
        }

        /**
         * A cancel is followed by a dismiss, so for the same close onCancel runs first and
         * onDismiss runs after it.
         */
        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            onCancel?.invoke()
        }

        override fun onDismiss(dialog: DialogInterface) {
            // super runs first, so the fragment's own handling comes before the caller's callback.
            super.onDismiss(dialog)
            onDismiss?.invoke()
        }

        companion object {
            /**
             * Nulls are stored as 0, which text() reads back as absent; a null text leaves the
             * MESSAGE resource in use.
             */
            fun newInstance(title: Int?, subtitle: Int?, message: Int?, positive: Int?, text: String? = null) =
                AlertDialogFragment().apply {
                    arguments = Bundle().apply {
                        putInt(TITLE, title ?: 0)
                        putInt(SUBTITLE, subtitle ?: 0)
                        putInt(MESSAGE, message ?: 0)
                        putInt(POSITIVE, positive ?: 0)
                        putString(TEXT, text)
                    }
                }
        }
    }

    private companion object {
        /**
         * showDialog and dismiss both use this tag to find the fragment.
         */
        const val TAG = "AlertDialogController"
        const val TITLE = "title"
        const val SUBTITLE = "subtitle"
        const val MESSAGE = "message"
        const val POSITIVE = "positive"
        const val TEXT = "text"
    }
}
