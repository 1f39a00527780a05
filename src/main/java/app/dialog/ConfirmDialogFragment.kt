package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.common.setGoneUnless
import app.common.styleDialogText
import app.res.Defaults
import app.res.StringRes
import app.ui.binding.TextPairBinding

/**
 * Shows a confirm dialog whose message, title and button labels come from string resource ids in
 * the arguments, while plain strings set through the setters take precedence; a resource id of 0
 * or less means absent.
 */
class ConfirmDialogFragment : DialogFragment() {

    private val messageRes by lazy { readMessageRes() }
    private val titleRes by lazy { readTitleRes() }
    private val negativeButtonRes by lazy { readNegativeButtonRes() }
    /**
     * Unlike the other ids this one falls back to StringRes.defaultPositiveButton, so a positive
     * button is always added even without arguments.
     */
    private val positiveButtonRes by lazy { readPositiveButtonId() }

    /**
     * Strings and callbacks set through setters are held only in fields, not in the arguments, so
     * they are lost if the fragment is recreated; only the resource ids survive.
     */
    private var message: String? = null
    private var title: String? = null
    private lateinit var binding: TextPairBinding
    private var positiveCallback: (() -> Unit)? = null
    private var negativeCallback: (() -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    // Sets the message text; it takes precedence over the message resource
    fun setMessage(message: String?) {
        this.message = message
    }

    /**
     * Sets the action to be performed when the negative button is clicked.
     *
     * @param callback The action to be performed when the negative button is clicked.
     */
    fun setNegativeCallback(callback: (() -> Unit)?) {
        this.negativeCallback = callback
    }

    /**
     * Sets the action to be performed when the dialog is dismissed.
     *
     * @param callback The action to be performed when the dialog is dismissed.
     */
    fun setDismissCallback(callback: (() -> Unit)?) {
        this.dismissCallback = callback
    }

    /**
     * Sets the action to be performed when the positive button is clicked.
     *
     * @param callback The action to be performed when the positive button is clicked.
     */
    fun setPositiveCallback(callback: (() -> Unit)?) {
        this.positiveCallback = callback
    }

    /**
     * Sets the title of the confirmation dialog.
     *
     * @param title The title text; it takes precedence over the title resource.
     */
    fun setTitle(title: String?) {
        this.title = title
    }

    // Creates and returns a dialog based on the provided parameters
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is created here and read again in onDialogShown, so the show listener must
        // not run before this method.
        binding = TextPairBinding.inflate(LayoutInflater.from(context))
        return AlertDialog.Builder(requireActivity(), Defaults.dialogTheme).apply {
            // newInstance stores 0 for a null negativeButtonRes, so no negative button is added in
            // that case.
            if (negativeButtonRes > 0) {
                setNegativeButton(negativeButtonRes) { di, i -> onNegativeClick(di, i) }
            }
            setView(binding.root)
            setPositiveButton(positiveButtonRes) { di, i -> onPositiveClick(di, i) }
        }.create().apply {
            // Text is filled on show rather than on creation, so a message or title set after
            // creation but before showing is still used.
            setOnShowListener { onDialogShown(this, it) }
        }
    }

    /**
     * Overrides the onDismiss method to handle dialog dismissal events.
     *
     * @param dialog The DialogInterface representing the dismissed dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // dismissCallback fires on every dismissal, including after a button click, so it runs in
        // addition to the positive or negative callback.
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    /**
     * Handles positive button click event on the dialog.
     */
    private fun onPositiveClick(di: DialogInterface, i: Int) {
        positiveCallback?.invoke()
    }

    /**
     * Handles negative button click event on the dialog.
     */
    private fun onNegativeClick(di: DialogInterface, i: Int) {
        negativeCallback?.invoke()
    }

    // Function to read the Int from arguments
    private fun readPositiveButtonId(): Int {
        return arguments?.getInt("positiveButtonId", StringRes.defaultPositiveButton) ?: StringRes.defaultPositiveButton
    }

    private fun readMessageRes(): Int {
        // A missing key yields getInt's default of 0, so the trailing elvis only covers missing
        // arguments.
        return arguments?.getInt("message") ?: 0 // Default value is 0
    }

    private fun readTitleRes(): Int {
        return arguments?.getInt("title") ?: 0 // Default value is 0
    }

    // Function to read the Int from arguments
    private fun readNegativeButtonRes(): Int {
        return arguments?.getInt("negativeButtonId") ?: 0 // Default value is 0
    }

    /**
     * Listener for the dialog to perform additional actions when the dialog is shown.
     */
    private fun onDialogShown(dialog: AlertDialog, di: DialogInterface) {
        val context = dialog.context
        dialog.styleDialogText(context)

        // Display the message in the dialog
        if (message != null || messageRes > 0) {
            binding.secondText.setGoneUnless(true)
            // A non-null message wins even if it is empty; getString is only reached when
            // messageRes is positive.
            val messageText = message ?: dialog.context.getString(messageRes)
            binding.secondText.text = messageText
        }

        if (title != null || titleRes > 0) {
            binding.firstText.setGoneUnless(true)
            val titleText = title ?: dialog.context.getString(titleRes)
            binding.firstText.text = titleText
        }

    }

    companion object {
        fun newInstance(
            messageRes: Int,
            titleRes: Int?,
            positiveButtonRes: Int,
            negativeButtonRes: Int?,
        ): ConfirmDialogFragment {
            val fragment = ConfirmDialogFragment()
            val args = Bundle()
            args.putInt("message", messageRes)
            // A null title or negative button becomes 0, which the dialog treats as absent.
            args.putInt("title", titleRes ?: 0)
            args.putInt("positiveButtonId", positiveButtonRes)
            args.putInt("negativeButtonId", negativeButtonRes ?: 0)
            fragment.arguments = args
            return fragment
        }
    }
}
