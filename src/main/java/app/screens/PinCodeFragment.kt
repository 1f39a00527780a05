/*
 * Shows a code entry field whose state the presenter drives, starting from the fetchPin call made
 * when the view is created. showPagerTitle clears and unlocks the field for a new code, while
 * showPagerDetails fills in an existing code and locks it. The copy item in the toolbar stays
 * hidden until showPager is called. Once the controller reports a full code, onComplete hides the
 * keyboard and submits it to the presenter.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.R
import app.ui.binding.EditableAppBarBinding
import app.common.hideKeyboard
import app.common.setGoneUnless
import app.intent.PinCodeNavigator
import app.presenter.UsersitePinPresenter
import app.view.PagerView
import app.view.SnackbarView
import com.norrovex.quasar.ui.widget.CodeInputController
import javax.inject.Inject

/**
 * Fragment for handling the pager feature by inputting a valid code.
 */
class PinCodeFragment :
    BaseFragment2(),
    CodeInputController.Listener,
    PagerView {

    @Inject public override lateinit var navigator: PinCodeNavigator

    @Inject public override lateinit var presenter: UsersitePinPresenter

    override val screenName = "PinCode"

    private lateinit var binding: EditableAppBarBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EditableAppBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar
        with(toolbar) {
            inflateMenu(R.menu.pager)
            // The copy item is hidden from the start and appears only after showPager is called.
            hidePager()
            setNavigationOnClickListener { navigator.goBack() }
            // Every menu item is handled the same way: the keyboard is hidden and the prompt is
            // requested.
            setOnMenuItemClickListener {
                hideKeyboard()
                presenter.showPinPrompt()
                true
            }
        }

        binding.editor.apply {
            // Without a controller no listener is set, so onComplete never fires and no code is
            // submitted.
            controller?.setListener(listener = this@PinCodeFragment)
        }

        presenter.fetchPin()
    }

    override fun showPagerTitle(statusText: String) {
        binding.hint.text = statusText
        binding.editor.run {
            setGoneUnless(true)
            // Any previous entry is cleared before the field takes focus and becomes editable.
            controller?.clear()
            requestFocus()
            setEditable(true)
        }
    }

    override fun showPagerDetails(statusText: String, pinCode: String) {
        binding.hint.text = statusText
        binding.editor.run {
            setGoneUnless(true)
            // The known code is shown read-only, so the user can see it but can't change it.
            controller?.setText(pinCode)
            setEditable(false)
        }
    }

    override fun showPager() {
        binding.toolbar.menu?.findItem(R.id.copyPager)?.isVisible = true
    }

    override fun hidePager() {
        binding.toolbar.menu?.findItem(R.id.copyPager)?.isVisible = false
    }

    override fun onComplete(characters: String) {
        // The keyboard is hidden before the entered characters are passed to the presenter
        // unchanged.
        binding.editor.hideKeyboard()
        presenter.submitPinCode(characters)
    }

    /**
     * Partial input needs no handling; only a complete code reaches the presenter.
     */
    override fun onIncomplete(characters: String) {
    }

    // Clears the entered code first; the action text color is not passed on.
    override fun showSnackbarWithOptions(
        message: String,
        length: SnackbarView.SnackbarDuration,
        action: (() -> Unit)?,
        actionResId: Int?,
        backgroundColor: Int?,
        actionTextColor: Int?,
        onDismissed: (() -> Unit)?
    ) {
        binding.editor.controller?.clear()
        super.showSnackbarWithOptions(
            message,
            length,
            action,
            actionResId,
            backgroundColor,
            null,
            onDismissed
        )
    }

    companion object Factory {

        fun newInstance(): PinCodeFragment = PinCodeFragment()
    }
}
