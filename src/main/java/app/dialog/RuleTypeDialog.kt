/*
 * Shows a dialog of two cells and tells the host fragment or activity which one was tapped, then
 * closes. onAttach resolves the listener, onCreateDialog inflates the layout, and the click
 * handlers are attached only once the dialog is shown.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.res.R
import app.ui.binding.FlexibleCellPairBinding
import com.norrovex.quasar.exception.InvalidFragmentParentException

class RuleTypeDialog : DialogFragment() {

    companion object {
        fun newInstance() = RuleTypeDialog()
    }

    interface RuleTypeSelectedListener {
        fun onNegativeSelected()
        fun onPositiveSelected()
    }

    private lateinit var ruleTypeSelectedListener: RuleTypeSelectedListener
    private lateinit var binding: FlexibleCellPairBinding

    /**
     * The second cell maps to positive and the first to negative; both handlers need the shown
     * AlertDialog to dismiss it.
     */
    private fun bindButtons(dialog: AlertDialog) {
        binding.secondCell.setOnClickListener { onPositiveClicked(dialog) }
        binding.firstCell.setOnClickListener { onNegativeClicked(dialog) }
    }

    /**
     * The listener is told before the dialog closes.
     */
    private fun onPositiveClicked(dialog: AlertDialog) {
        ruleTypeSelectedListener.onPositiveSelected()
        dialog.dismiss()
    }

    private fun onNegativeClicked(dialog: AlertDialog) {
        ruleTypeSelectedListener.onNegativeSelected()
        dialog.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attach listeners.
        ruleTypeSelectedListener = parentFragment as? RuleTypeSelectedListener
            ?: activity as? RuleTypeSelectedListener
            ?: throw InvalidFragmentParentException(javaClass, RuleTypeSelectedListener::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FlexibleCellPairBinding.inflate(LayoutInflater.from(context))
        // Buttons are bound in the show listener, where the built AlertDialog is at hand for
        // dismissing.
        return AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
            .setView(binding.root).create().apply { setOnShowListener { bindButtons(this) } }
    }
}
