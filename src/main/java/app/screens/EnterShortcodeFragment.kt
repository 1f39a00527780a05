/*
 * Handles login by short code. CodeInputController reports input; a complete code closes the
 * keyboard and goes to presenter.loginWithShortcode in lower case. Through RefreshView,
 * stopRefresh marks the input as wrong and shows the hint, and onIncomplete clears both. refresh
 * shows a countdown title and asks the navigator to proceed after two seconds.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.hideKeyboard
import app.common.setGoneUnless
import app.flow.emitAfterDelay
import app.intent.ShortcodeNavigator
import app.logging.GlobalLogger
import app.presenter.ShortcodeLoginPresenter
import app.res.R
import app.ui.binding.ToolbarEditableBinding
import app.view.RefreshView
import com.norrovex.quasar.ui.widget.CodeInputController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.seconds

class EnterShortcodeFragment : BaseFragment2(), RefreshView, CodeInputController.Listener {

    override lateinit var presenter: ShortcodeLoginPresenter

    override val screenName = "EnterShotcode"

    override lateinit var navigator: ShortcodeNavigator
    private lateinit var binding: ToolbarEditableBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ToolbarEditableBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun stopRefresh() {
        binding.editor.controller?.setDisplayError2(true)
        binding.hintText.setGoneUnless(true)
    }

    override fun onIncomplete(characters: String) {
        binding.hintText.setGoneUnless(false)
        binding.editor.controller?.setDisplayError2(false)
    }

    override fun onComplete(characters: String) {
        binding.editor.hideKeyboard()
        // Lower-casing makes the entered case irrelevant; for example "AB12" is sent as "ab12".
        presenter.loginWithShortcode(characters.lowercase())
    }

    // Shows the title text, then moves on after a two second delay.
    override fun refresh() {
        binding.titleText.text = getString(R.string.shortcode_countdown_title)
        // Each flowOn affects the operators above it, so the delay runs on the default dispatcher
        // and onEach runs on the main dispatcher, which navigation needs. launchIn(this) ties the
        // timer to this fragment's coroutine scope.
        emitAfterDelay(2L.seconds)
            .flowOn(dispatchers.defaultDispatcher())
            .onEach {
                navigator.proceedAfterDelay()
            }
            .flowOn(dispatchers.mainDispatcher())
            .catch { e ->
                GlobalLogger.error("Timer Error in EnterShortcodeFragment", e)
                // Navigation also happens when the timer fails, so the user is not left on this
                // screen.
                navigator.proceedAfterDelay()
            }
            .launchIn(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            inflateMenu(R.menu.enter_shortcode_menu)
            setNavigationOnClickListener { navigator.navigateBack() }
            // Any menu item leads to the same navigator call; returning true marks the click as
            // handled.
            setOnMenuItemClickListener {
                navigator.onToolbarMenuClick()
                true
            }
        }

        binding.editor.apply {
            // Registering the listener routes onComplete and onIncomplete to this fragment;
            // requestFocus then puts the cursor in the editor.
            controller?.setListener(this@EnterShortcodeFragment)
            setEditable(true)
            requestFocus()
        }
    }

    companion object {
        fun newInstance() = EnterShortcodeFragment()
    }
}
