package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.res.Defaults
import app.ui.binding.LinearTextBinding
import app.util.Lazies

/**
 * [DialogFragment] that displays a simple text message.
 *
 * The fragment stores the desired message in its arguments, keeps an optional override message,
 * and shows the selected message once the [AlertDialog] is visible.
 */
class MessageDialogFragment() : DialogFragment() {

    /** Lightweight view binding containing the dialog's text view. */
    private lateinit var binding: LinearTextBinding

    /** Runtime message supplied by [setMessage], overriding the fragment argument when present. */
    private var message: String? = null

    /** Message persisted in the fragment's arguments and used when no runtime override exists. */
    private val messageText: String? by Lazies.create { arguments?.getString("message") }

    companion object {
        /**
         * Creates a non-cancelable [MessageDialogFragment] for a persisted message.
         *
         * @param message text displayed by the dialog.
         * @return configured message dialog fragment.
         */
        fun newInstance(message: String): MessageDialogFragment {
            val frag = MessageDialogFragment()
            val args = Bundle().apply {
                putString("message", message)
            }

            frag.arguments = args
            // The dialog cannot be dismissed by back press or an outside touch, so the host must
            // dismiss it in code.
            frag.isCancelable = false
            return frag
        }
    }

    /**
     * Overrides the message shown by the dialog.
     *
     * @param message text to display instead of the fragment argument message.
     */
    fun setMessage(message: String?) {
        this.message = message
    }

    /**
     * Builds the [AlertDialog] and binds the selected message once the dialog is displayed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is rebuilt each time the dialog is created, so it never points at the views
        // of an earlier dialog.
        binding = LinearTextBinding.inflate(LayoutInflater.from(context))

        val dialog = AlertDialog.Builder(requireActivity(), Defaults.dialogTheme)
            .setView(binding.root)
            .create()

        // The text is bound in the show callback, so a setMessage call made after creation but
        // before showing still takes effect.
        dialog.setOnShowListener { setupMessageDialog() }
        return dialog
    }

    /**
     * Publishes the selected message to the view binding.
     */
    private fun setupMessageDialog() = with(binding) {
        // The override set through setMessage wins, but it lives only in a field and is lost on
        // recreation, when the argument message is shown again.
        textView.text = message ?: messageText
    }
}
