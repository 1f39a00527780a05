/*
 * Displays and edits a form of three text fields (IP address, MAC address and description) and the
 * toolbar above it, and passes every edit and menu action to DhcpReservationPresenter. The
 * presenter drives the screen back through the AccountView callbacks below: it fills the fields,
 * sets layout errors and toggles the Save and Delete menu items. onViewCreated reads the create
 * flag, configures the toolbar and attaches text collectors. Only after that does it call
 * presenter.refresh().
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.collectText
import app.common.hideKeyboard
import app.common.limitLength
import app.delegate.LazyViewDelegate
import app.intent.DhcpNavigator
import app.presenter.DhcpReservationPresenter
import app.res.StringRes
import app.res.StyleIds
import app.res.ViewIds
import app.ui.binding.NameFormBinding
import app.ui.di.ToolbarHolder
import app.util.fastLazy as lazyValue
import app.extensions.orFalse
import app.view.AccountView

class DhcpManualInputFragment : BaseFragment2(), AccountView {
    override val screenName = "DhcpManualInput"
    override lateinit var navigator: DhcpNavigator
    override lateinit var presenter: DhcpReservationPresenter
    lateinit var toolbarProvider: ToolbarHolder

    private lateinit var binding: NameFormBinding
    /**
     * Set only in onViewCreated from the fragment arguments. It decides whether an edit resubmits
     * every field or validates only the edited one.
     */
    private var isCreate = false
    private val ipAddressText by LazyViewDelegate<TextView> { binding.nameInput }
    private val macAddressText by LazyViewDelegate<TextView> { binding.emailInput }
    private val descriptionText by LazyViewDelegate<TextView> { binding.phoneInput }
    private val descriptionHelperText by lazyValue { getString(StringRes.descriptionHelper) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NameFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one written in newInstance, or the flag stays false and the form
        // runs in edit mode.
        isCreate = arguments?.getBoolean("com.norrovex.quasar.bundle.dhcp.IsCreate").orFalse()
        toolbarProvider.getToolbar()?.let { toolbar ->
            with(toolbar) {
                // Clearing the menu first keeps the items from being added twice when the view is
                // recreated on the same toolbar.
                menu.clear()
                inflateMenu(StyleIds.dhcpManualInput)
                // Save and Delete both start hidden. hideProgress reveals Save and showLoggedOut
                // reveals Delete.
                showProgress()
                hideStatus()

                setOnMenuItemClickListener {
                    // The keyboard is hidden on every click. Unknown items return false, so the
                    // click is not consumed.
                    hideKeyboard()
                    when (it.itemId) {
                        ViewIds.actionSave -> presenter.updated()
                        ViewIds.actionDelete -> presenter.confirmDelete()
                        else -> return@setOnMenuItemClickListener false
                    }

                    true
                }
            }
        }

        // Caps the description input at 32 characters.
        binding.phoneInput.limitLength(32)
        // takeIf gives null when focus is lost, which clears the helper text. The hint shows only
        // while the field is focused.
        binding.phoneInput.setOnFocusChangeListener { _, hasFocus ->
            binding.phoneLayout.helperText = descriptionHelperText.takeIf { hasFocus }
        }

        // In create mode every edit resubmits all fields; otherwise only the edited field is validated.
        binding.nameInput.collectText(dispatchers, this) {
            when {
                isCreate -> submitInputs()
                else -> presenter.validateUserName(ipAddressText.orEmpty())
            }
        }

        binding.emailInput.collectText(dispatchers, this) {
            when {
                isCreate -> submitInputs()
                else -> presenter.validateMacAddress(macAddressText.orEmpty())
            }
        }

        binding.phoneInput.collectText(dispatchers, this) {
            when {
                isCreate -> submitInputs()
                else -> presenter.validateDescription(descriptionText)
            }
        }

        // Runs last, so any view callbacks it triggers find the toolbar and listeners already set
        // up.
        presenter.refresh()
    }

    override fun getNavigationHandler(): DhcpNavigator = navigator
    override fun getScopedPresenter(): DhcpReservationPresenter = presenter
    /**
     * Hiding Save while busy keeps the user from sending another update.
     */
    override fun showProgress() {
        toolbarProvider.getToolbar()?.menu?.findItem(ViewIds.actionSave)?.isVisible = false
    }

    override fun hideProgress() {
        toolbarProvider.getToolbar()?.menu?.findItem(ViewIds.actionSave)?.isVisible = true
    }

    override fun showUserName(ipAddress: String) {
        binding.nameInput?.run {
            setText(ipAddress)
            setSelection(ipAddress.length)
        }
    }

    override fun showEmail(description: String) {
        // showEmail writes into the description input, not the MAC field.
        binding.phoneInput.setText(description)
    }

    override fun showAvatar(title: String) {
        toolbarProvider.getToolbar()?.title = title
    }

    override fun showLoggedOut() {
        toolbarProvider.getToolbar()?.menu?.findItem(ViewIds.actionDelete)?.isVisible = true
    }

    override fun showSignIn() {
        // Disabling the MAC layout blocks further edits to that field.
        binding.emailLayout.isEnabled = false
    }

    override fun showWarningText(text: String?) {
        // A null text clears the error on the IP address layout.
        binding.nameLayout.error = text
    }

    override fun showSubtitle(info: String?) {
        // A null value clears the error on the MAC address layout.
        binding.emailLayout.error = info
    }

    override fun showStatus(macAddress: String) {
        binding.emailInput.setText(macAddress)
    }

    override fun hideStatus() {
        toolbarProvider.getToolbar()?.menu?.findItem(ViewIds.actionDelete)?.isVisible = false
    }

    private suspend fun submitInputs() {
        // Sends all three fields together, with absent values replaced by empty strings.
        presenter.updateAssignmentFields(
            ipAddressText.orEmpty(),
            macAddressText.orEmpty(),
            descriptionText.orEmpty()
        )
    }

    companion object {
        /**
         * Stores the create flag in the arguments so onViewCreated can read it back under the same
         * key.
         */
        fun newInstance(isCreate: Boolean): DhcpManualInputFragment {
            return DhcpManualInputFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("com.norrovex.quasar.bundle.dhcp.IsCreate", isCreate)
                }
            }
        }

    }
}
