/*
 * Shows an editable account form with three text inputs, sends each input's text changes to the
 * presenter, and shows the presenter's callbacks as hints and errors on those inputs. The save
 * toolbar item also serves as the progress signal: it is hidden while busy and shown otherwise.
 * The view is inflated in onCreateView, wired in onViewCreated, and the profile is reloaded on
 * each onResume. The navigator handles back and the change-password action.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.common.addLowercaseFilter
import app.common.collectText
import app.common.hideKeyboard
import app.common.setHintText
import app.intent.RetailAccountSettingsNavigator
import app.presenter.EditProfilePresenter
import app.res.StyleIds
import app.res.ViewIds
import app.ui.binding.FormBinding
import app.view.DetailView

class RetailAccountSettingsFragment : BaseFragment2(), DetailView {

    override lateinit var navigator: RetailAccountSettingsNavigator
    override lateinit var presenter: EditProfilePresenter
    override val screenName: String = "RetailAccountSettings"
    /**
     * Assigned in onCreateView, so the show and progress methods must only run after that; earlier
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FormBinding

    /**
     * Callbacks map to the inputs crosswise: each input layout gets one text as its error and
     * another as its hint, for example the third layout takes title as its error and footer as its
     * hint.
     */
    override fun showDetailTitle(title: String?) {
        binding.thirdInputLayout.error = title
    }
    override fun showDetailSubtitle(subtitle: String?) {
        binding.firstInputLayout.setHintText(subtitle)
    }
    override fun showDetailImage(image: String?) {
        binding.firstInputLayout.error = image
    }
    override fun showDetailError(error: String?) {
        binding.secondInputLayout.setHintText(error)
    }
    override fun showDetailDescription(description: String?) {
        binding.secondInputLayout.error = description
    }
    override fun showDetailFooter(footer: String?) {
        binding.thirdInputLayout.setHintText(footer)
    }

    /**
     * Hiding the save item is the only busy signal shown, and while hidden it cannot be tapped to
     * start another save.
     */
    override fun showProgress() {
        binding.toolbar.menu?.findItem(ViewIds.saveMenuItem)?.isVisible = false
    }

    override fun hideProgress() {
        binding.toolbar.menu?.findItem(ViewIds.saveMenuItem)?.isVisible = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the form is refreshed whenever the screen returns to the
        // foreground.
        presenter.loadProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.inflateMenu(StyleIds.accountSettingsMenu)
        // Save stays hidden from the start until the presenter calls hideProgress.
        showProgress()

        binding.toolbar.setNavigationOnClickListener { onBackClicked() }
        binding.toolbar.setOnMenuItemClickListener { onMenuItemSelected(binding.toolbar, it) }

        // Lowercases the same field whose changes go to onUsernameChanged.
        binding.thirdInput.addLowercaseFilter()
        // Null text reaches the presenter as an empty string, and message is passed to the
        // collector along with the field.
        binding.secondInput.collectText(
            dispatchers = dispatchers,
            cs = this,
            message = "Error validating name field in RetailAccountSettingsFragment."
        ) { presenter.onNameChanged(it.orEmpty()) }
        binding.thirdInput.collectText(
            dispatchers = dispatchers,
            cs = this,
            message = "Error validating username field in RetailAccountSettingsFragment."
        ) { presenter.onUsernameChanged(it.orEmpty()) }
        binding.firstInput.collectText(
            dispatchers = dispatchers,
            cs = this,
            message = "Error validating email field in RetailAccountSettingsFragment."
        ) { presenter.onEmailChanged(it.orEmpty()) }

        binding.flexibleCell.setOnClickListener { onActionClicked() }
    }

    private fun onBackClicked() {
        navigator.goBack()
    }

    /**
     * Every menu item triggers a save, because item is never checked. The keyboard is hidden
     * first, and returning true marks the click handled.
     */
    private fun onMenuItemSelected(toolbar: Toolbar, item: MenuItem): Boolean {
        toolbar.hideKeyboard()
        presenter.saveProfile()
        return true
    }

    private fun onActionClicked() {
        navigator.openChangePassword()
    }

    companion object {

        fun create() = RetailAccountSettingsFragment()
    }
}
