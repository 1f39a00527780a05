/*
 * A form for creating or editing a port forwarding rule. Any change to an input, the radio group
 * or a checkbox calls saveRule, which sends the whole form to the presenter. The presenter writes
 * back through the PlaybackView callbacks, which set field texts, errors, the radio choice and the
 * toolbar items. While the first radio is checked, the internal port fields mirror the external
 * ones.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import navigation.PortRuleActions as Navigator3
import app.presenter.PortForwardingPresenter2
import app.res.StringRes
import app.res.StyleIds
import app.res.ViewIds
import app.ui.binding.ScrollFormBinding
import app.ui.di.ToolbarHolder
import app.view.PlaybackView
import app.delegate.LazyViewDelegate
import app.common.argument
import app.common.collectRadioChecked
import app.common.collectText
import app.common.hideKeyboard
import app.common.limitLength
import app.common.setGoneUnless
import javax.inject.Inject
import app.extensions.orFalse
import app.util.fastLazy as unsafeLazy

class PortRuleFragment : BaseFragment2(), PlaybackView {
    /**
     * Assigned in onCreateView, so touching it before that throws.
     */
    private lateinit var binding: ScrollFormBinding

    @Inject lateinit var toolbarProvider: ToolbarHolder
    @Inject override lateinit var presenter: PortForwardingPresenter2
    @Inject override lateinit var navigator: Navigator3

    /**
     * Read through context?, so a hint read while there is no context is null.
     */
    private val enabledStartHint by unsafeLazy { context?.getString(StringRes.externalStartPortHint) }
    private val disabledStartHint by unsafeLazy { context?.getString(StringRes.externalPortHint) }
    private val internalHintOn by unsafeLazy { context?.getString(StringRes.internalStartPortHint) }
    private val internalHintOff by unsafeLazy { context?.getString(StringRes.internalPortHint) }
    /**
     * Set only by createWithIpAddress, so it is null for createEmpty.
     */
    private val ipAddress by argument<String?>("keyIpAddress")

    /**
     * Field mapping: thirdInput is the external start port, secondInput the external end,
     * fifthInput the internal start and firstInput the description; fourthInput has no delegate
     * and only mirrors the external end.
     */
    private val externalStartPort by LazyViewDelegate { binding.thirdInput }

    private val externalEndPort by LazyViewDelegate { binding.secondInput }

    private val internalStartPort by LazyViewDelegate { binding.fifthInput }

    private val description by LazyViewDelegate { binding.firstInput }

    /**
     * Unlike the hints above, Fragment.getString throws if first read without a context; it is
     * read only from the focus listener.
     */
    private val descriptionHint by unsafeLazy { getString(StringRes.portForwardingDescriptionHelper) }

    override val screenName = "PortForwardingCreateRule"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false because the fragment manager attaches the returned root itself.
        binding = ScrollFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu is cleared before inflating, so no items from an earlier screen remain. Save
        // and delete start hidden and become visible through hideProgress and hidePlayback.
        toolbarProvider.getToolbar()?.apply {
            setTitle(context?.getString(StringRes.portForwardingCreateRuleTitle))
            getMenu().clear()
            inflateMenu(StyleIds.portForwardingRuleMenu)
            showProgress()
            hideHelpItem()
            // Returns true only for save. When not editing and no IP address argument was given,
            // save calls nothing on the presenter.
            setOnMenuItemClickListener {
                hideKeyboard()
                when (it.itemId) {
                    ViewIds.saveMenuItem -> {
                        if (presenter.isEditing) presenter.saveChanges()
                        else ipAddress?.let { address -> presenter.updateIpAddress(address) }
                        true
                    }
                    ViewIds.deleteMenuItem -> {
                        presenter.onDeleteRequested()
                        false
                    }
                    else -> false
                }
            }
        }
        // The description is capped at 32 characters, and its helper text shows only while the
        // field has focus.
        binding.firstInput.limitLength(32)
        binding.firstInput.setOnFocusChangeListener { _, hasFocus ->
            binding.firstInputLayout.setHelperText(if (hasFocus) descriptionHint else null)
        }
        // saveRule reads checkedRadioButtonId, which already holds the new choice, so the
        // presenter sees the new mode before the layout changes.
        binding.optionGroup.collectRadioChecked(dispatchers, this@PortRuleFragment) {
            saveRule()
            updatePortRangeFields(it.view == binding.firstRadio)
        }
        // In range mode this copy fires the fifthInput collector below, so one keystroke can call
        // saveRule twice.
        binding.thirdInput.collectText(dispatchers, this@PortRuleFragment) {
            saveRule()
            if (binding.optionGroup.checkedRadioButtonId == binding.firstRadio.id) binding.fifthInput.setText(it)
        }
        // fourthInput has no collector, so this copy only updates the display.
        binding.secondInput.collectText(dispatchers, this@PortRuleFragment) {
            saveRule()
            if (binding.optionGroup.checkedRadioButtonId == binding.firstRadio.id) binding.fourthInput.setText(it)
        }
        binding.fifthInput.collectText(dispatchers, this@PortRuleFragment) { saveRule() }
        binding.firstInput.collectText(dispatchers, this@PortRuleFragment) { saveRule() }
        binding.firstCheckbox.setToggleListener { saveRule() }
        binding.secondCheckbox.setToggleListener { saveRule() }
        // Called after every listener is attached.
        presenter.loadForm()
        presenter.checkTomahawk()
    }

    // In range mode the internal ports follow the external ones and cannot be edited.
    private fun updatePortRangeFields(tomahawkOnly: Boolean) {
        // For example, with true the end field shows, and both internal fields are disabled with
        // their errors turned off.
        binding.thirdInputLayout.setHint(if (tomahawkOnly) enabledStartHint else disabledStartHint)
        binding.secondInputLayout.setGoneUnless(tomahawkOnly)
        binding.fifthInputLayout.apply {
            setHint(if (tomahawkOnly) internalHintOn else internalHintOff)
            setEnabled(!tomahawkOnly)
            setErrorEnabled(!tomahawkOnly)
        }
        binding.fourthInputLayout.apply {
            setGoneUnless(tomahawkOnly)
            setEnabled(!tomahawkOnly)
            setErrorEnabled(!tomahawkOnly)
        }
        // Texts are copied only when range mode is entered. On leaving it, fifthInput keeps the
        // copied value.
        if (tomahawkOnly) {
            binding.fifthInput.setText(binding.thirdInput.text)
            binding.fourthInput.setText(binding.secondInput.text)
        }
    }

    /**
     * Sends all seven values every time. Null texts become "" and an unknown checkbox state
     * becomes false.
     */
    private fun saveRule() {
        presenter.submitForm(
            externalStartPort = externalStartPort ?: "",
            externalEndPort = externalEndPort ?: "",
            internalStartPort = internalStartPort ?: "",
            multiplePortsSelected = binding.optionGroup.checkedRadioButtonId == binding.firstRadio.id,
            tcpSelected = binding.firstCheckbox.checked.orFalse(),
            udpSelected = binding.secondCheckbox.checked.orFalse(),
            description = description ?: ""
        )
    }

    override fun showPlaybackLabel(text: String) {
        toolbarProvider.getToolbar()?.setTitle(text)
    }

    /**
     * Errors for the external start port.
     */
    override fun showPlaybackStatus(text: String?) {
        binding.thirdInputLayout.error = text
    }

    override fun showPlaybackHint(text: String) = binding.thirdInput.setText(text)

    /**
     * Sets the internal start port text.
     */
    override fun showPlaybackSubtitle(text: String) = binding.fifthInput.setText(text)

    /**
     * Errors for the external end port.
     */
    override fun showPlaybackNote(text: String?) {
        binding.secondInputLayout.error = text
    }

    override fun showPlaybackInfo(text: String) = binding.secondInput.setText(text)

    /**
     * Sets the internal end port text, which fourthInput only displays.
     */
    override fun showPlaybackArtist(text: String) = binding.fourthInput.setText(text)

    /**
     * Sets the description text, while showPlaybackTitle sets its hint.
     */
    override fun showPlaybackError(text: String?) = binding.firstInput.setText(text)

    override fun showPlaybackTitle(text: String) = binding.firstInput.setHint(text)

    override fun showPlaybackCover(text: String?) {
        // The error is dropped in range mode, where updatePortRangeFields disables this layout.
        if (binding.fifthInputLayout.isEnabled) binding.fifthInputLayout.error = text
    }

    override fun setPlaybackEnabled(enabled: Boolean) {
        // Picks the first radio for true and the second for false, then applies the same layout as
        // a user change, without calling saveRule here.
        binding.optionGroup.checkSilently(if (enabled) binding.firstRadio.id else binding.secondRadio.id)
        updatePortRangeFields(enabled)
    }

    override fun setPlaybackFlags(tcp: Boolean, udp: Boolean) {
        // Applies the presenter's TCP and UDP values to the two checkboxes.
        binding.firstCheckbox.setCheckedSilently(tcp)
        binding.secondCheckbox.setCheckedSilently(udp)
    }

    override fun showPlayback() {
        // Passes false, the flag updatePortRangeFields uses to hide the end field, so both views
        // are gone.
        binding.optionGroup.setGoneUnless(false)
        binding.innerBinding.root.setGoneUnless(false)
    }

    override fun hidePlayback() {
        // Shows the delete item that hideHelpItem hides.
        toolbarProvider.getToolbar()?.getMenu()?.findItem(ViewIds.deleteMenuItem)?.setVisible(true)
    }

    override fun showProgress() {
        // Hides save, and hideProgress shows it again.
        toolbarProvider.getToolbar()?.getMenu()?.findItem(ViewIds.saveMenuItem)?.setVisible(false)
    }

    override fun hideProgress() {
        toolbarProvider.getToolbar()?.getMenu()?.findItem(ViewIds.saveMenuItem)?.setVisible(true)
    }

    fun hideHelpItem() {
        // Hides the delete item; it is called once while the toolbar is set up.
        toolbarProvider.getToolbar()?.getMenu()?.findItem(ViewIds.deleteMenuItem)?.setVisible(false)
    }

    companion object {
        /**
         * With no arguments, ipAddress stays null.
         */
        fun createEmpty(): PortRuleFragment = PortRuleFragment()

        fun createWithIpAddress(ipAddress: String): PortRuleFragment {
            // Uses the same key that the ipAddress argument reads.
            return PortRuleFragment().apply { arguments = Bundle().apply { putString("keyIpAddress", ipAddress) } }
        }
    }
}
