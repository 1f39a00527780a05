/*
 * Collects a recovery PIN and passes the complete code to presenter.authWithPinCode after hiding
 * the keyboard. When showInput is called with a message, it shows the error and clears the entered
 * digits. Typing again hides the error. Partial input triggers nothing.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.hideDelay
import app.common.hideKeyboard
import app.common.setInvisibleIf
import app.intent.RecoveryPinNavigator
import app.presenter.PinAuthPresenter
import app.ui.binding.EditorScreenBinding
import app.view.TextInputView
import com.norrovex.quasar.ui.widget.CodeInputController

class RecoveryPinEntryFragment : BaseFragment2(), TextInputView, CodeInputController.Listener {

    override lateinit var navigator: RecoveryPinNavigator
    override lateinit var presenter: PinAuthPresenter

    override val screenName = "RecoveryPinEntry"
    private lateinit var binding: EditorScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = EditorScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showInput(error: String) {
        view.hideDelay()
        binding.authErrorTextView.apply {
            // setInvisibleIf(false) shows the error text, and onTextChanged calls it with true to
            // hide it again.
            setInvisibleIf(false)
            text = error
            // Clearing the entered code makes the user type the whole PIN again after an error.
            binding.pinCodeEditableCharSequenceView.controller?.clear()
        }
    }

    override fun onComplete(characters: String) {
        binding.pinCodeEditableCharSequenceView.hideKeyboard()
        presenter.authWithPinCode(characters)
    }

    /**
     * Nothing happens for partial input; only a full PIN or a text change leads to action.
     */
    override fun onIncomplete(characters: String) = Unit
    override fun onTextChanged(characters: String) {
        view.hideDelay()
        binding.authErrorTextView.setInvisibleIf(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            toolbar.setNavigationOnClickListener { navigator.navigateBack() }
            pinCodeEditableCharSequenceView.controller?.setListener(this@RecoveryPinEntryFragment)
        }
    }

    companion object {
        fun newInstance() = RecoveryPinEntryFragment()
    }
}
