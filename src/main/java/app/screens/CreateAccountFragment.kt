/*
 * Shows a sign-up form and hands the typed email and password to the injected presenter when the
 * button is tapped. The binding is inflated in onCreateView, which Android calls before
 * onViewCreated, where the toolbar, the linked message text, the button click flow and the two
 * text-change listeners are wired. A tap clears field errors and disables the button. The button
 * stays disabled until the presenter reports back through one of the three MessageView methods,
 * and each of them re-enables it. Typing into either field clears only that field's error.
 */
package app.screens

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import app.common.HtmlConverter
import app.common.clicks
import app.common.collectText
import navigation.AccountActions as AccountNavigator
import app.logging.GlobalLogger
import app.presenter.CreateAccountPresenter
import app.res.StringRes
import app.res.StyleIds
import app.ui.binding.LoginFormBinding2
import app.view.MessageView
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CreateAccountFragment : BaseFragment2(), MessageView {
    @Inject protected lateinit var presenter5: CreateAccountPresenter
    @Inject protected lateinit var navigator3: AccountNavigator
    override val presenter: CreateAccountPresenter
        get() = presenter5
    override val navigator: AccountNavigator
        get() = navigator3
    private lateinit var binding: LoginFormBinding2
    private val screenName3: String = "CreateAccount"

    override val screenName: String
        get() = screenName3

    companion object Factory {
        fun create3(): CreateAccountFragment {
            return CreateAccountFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginFormBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Gives the layout's hint and error text the same typeface as the password field itself.
        binding.secondInputLayout.typeface = binding.secondInput.typeface

        val toolbar = binding.toolbar
        toolbar.inflateMenu(StyleIds.toolbarMenu)
        toolbar.setNavigationOnClickListener(this::onBackClicked)
        toolbar.setOnMenuItemClickListener(this::onToolbarMenuClicked)

        binding.messageView.setText(HtmlConverter.fromHtml(getString(StringRes.createAccountLinks)))
        // Without this movement method, links in the converted HTML would be drawn but would not
        // respond to taps.
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()

        // The steps run in order on each tap: stale errors are cleared first, then the button is
        // disabled so repeated taps cannot send a second request while one is pending.
        binding.button.clicks.onEach { clearErrors() }.onEach { binding.button.isEnabled = false }.onEach {
            // Both fields are read at tap time, so the presenter gets whatever text is there at
            // that moment, including empty strings.
            val email = binding.firstInput.text.toString()
            val password = binding.secondInput.text.toString()
            this@CreateAccountFragment.presenter.createAccount(email, password)
        }.flowOn(dispatchers.mainDispatcher()).catch {
            GlobalLogger.shared.error("Error listening to clicks for CreateAccountButton in CreateAccountFragment.", it)
        }.launchIn(this)

        binding.firstInput.collectText(
            dispatchers,
            this,
            message = "Error listening to email text changes in CreateAccountFragment."
        ) {
            binding.firstInputLayout.error = null
        }
        binding.secondInput.collectText(
            dispatchers,
            this,
            message = "Error listening to password text changes in CreateAccountFragment."
        ) {
            binding.secondInputLayout.error = null
        }
    }

    /**
     * Navigating back from this screen asks the presenter to log out rather than just closing the
     * screen.
     */
    private fun onBackClicked(view: View) {
        presenter.requestLogout()
    }

    /**
     * Any toolbar menu item opens the same page, and returning true marks the click as handled.
     */
    private fun onToolbarMenuClicked(item: MenuItem): Boolean {
        navigator.openPage()
        return true
    }

    private fun clearErrors() {
        binding.firstInputLayout.error = null
        binding.secondInputLayout.error = null
    }

    /**
     * General failures appear in a long snackbar, with no error set on either field.
     */
    override fun showMessage(errorMessage: String) {
        Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_LONG).show()
        binding.button.isEnabled = true
    }

    /**
     * Shown as an error on the password field.
     */
    override fun showAlert(errorMessage: String) {
        binding.secondInputLayout.error = errorMessage
        binding.button.isEnabled = true
    }

    /**
     * Shown as an error on the email field.
     */
    override fun showNotice(errorMessage: String) {
        binding.firstInputLayout.error = errorMessage
        binding.button.isEnabled = true
    }
}
