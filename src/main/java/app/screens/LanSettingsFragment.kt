/*
 * Shows a four-field form for LAN IP, subnet mask and DHCP pool start and end, sends every edit to
 * LanDhcpPresenter for validation, and lets the presenter push hints, field errors and progress
 * state back through the ShareDialogView methods. The model is reloaded on each resume, the
 * toolbar action asks the presenter to observe changes, and the back arrow leaves through
 * LanNavigator. The action item stays hidden from view creation until hideProgress is called.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.common.hideKeyboard
import app.common.setHintText
import app.common.textChanges
import app.intent.LanNavigator
import app.logging.GlobalLogger
import app.presenter.LanDhcpPresenter
import app.res.StyleIds
import app.res.ViewIds
import app.ui.binding.TextInputFormBinding
import app.view.ShareDialogView
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LanSettingsFragment: BaseFragment2(),
    ShareDialogView {
    /* View */
    override val screenName: String = "LanSettings"
    /**
     * Set in onCreateView and read by every view method, so none of them may run before the view
     * is created.
     */
    private lateinit var binding: TextInputFormBinding

    /* Dependencies */
    @Inject lateinit var presenter21: LanDhcpPresenter
    @Inject lateinit var navigator20: LanNavigator
    /**
     * The base class's presenter and navigator are served from the injected fields, so they work
     * only after injection.
     */
    protected override val presenter: LanDhcpPresenter get() = presenter21
    protected override val navigator: LanNavigator get() = navigator20

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextInputFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so the form reloads when the user returns to
        // this screen.
        presenter.loadModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar
        toolbar.inflateMenu(StyleIds.lanSettingsToolbar)
        // Must follow inflateMenu, because showProgress looks the action item up in the toolbar
        // menu and finds nothing before inflation.
        showProgress()

        /* Initialize listeners */
        toolbar.setNavigationOnClickListener(::onNavigationClick)
        toolbar.setOnMenuItemClickListener { menuItem ->
            onMenuItemClick(toolbar, menuItem)
        }

        // combine emits only after all four inputs have emitted at least once, then again on any
        // change, always with the latest text of all four; null text becomes an empty string.
        // Inputs map in order: name to lanIp, password to subnetMask, port to poolStartIp, address
        // to poolEndIp.
        combine(
            binding.nameInput.textChanges,
            binding.passwordInput.textChanges,
            binding.portInput.textChanges,
            binding.addressInput.textChanges
        ) { lanIp, subnetMask, poolStartIp, poolEndIp ->
            FieldsWrapper(lanIp.text ?: "", subnetMask.text ?: "", poolStartIp.text ?: "", poolEndIp.text ?: "")
        }.onEach { (lanIp, subnetMask, poolStartIp, poolEndIp) ->
            presenter.runValidator(lanIp, subnetMask, poolStartIp, poolEndIp)
        }.catch { exception ->
            GlobalLogger.shared.error("Error listening to text change events in LanSettingsFragment.", exception)
        }.launchIn(this)
    }

    private fun onNavigationClick(view: View) = navigator.goBack()

    /**
     * Returning true marks the click as handled; the keyboard is hidden before the presenter is
     * called.
     */
    private fun onMenuItemClick(toolbar: Toolbar, menuItem: MenuItem): Boolean {
        toolbar.hideKeyboard()
        presenter.observeChanges()
        return true
    }

    /**
     * Errors land on the layout of the matching field: title on address, text on name, image on
     * port and error on password, the same layouts showShareDetails uses for poolEndIp, lanIp,
     * poolStartIp and subnetMask.
     */
    override fun showShareTitle(name: String?) {
        binding.addressLayout.setError(name)
    }

    override fun showShareText(password: String?) {
        binding.nameLayout.setError(password)
    }

    override fun showShareImage(qrCode: String?) {
        binding.portLayout.setError(qrCode)
    }

    override fun showShareError(error: String?) {
        binding.passwordLayout.setError(error)
    }

    override fun showShareDetails(lanIp: String?, subnetMask: String?, poolStartIp: String?, poolEndIp: String?) {
        binding.nameLayout.setHintText(lanIp)
        binding.passwordLayout.setHintText(subnetMask)
        binding.portLayout.setHintText(poolStartIp)
        binding.addressLayout.setHintText(poolEndIp)
    }

    /**
     * Progress is shown only by hiding the action item, so it cannot be pressed while the
     * presenter works.
     */
    override fun showProgress() {
        val item = binding.toolbar.menu?.findItem(ViewIds.lanSettingsActionItem)
        item?.setVisible(false)
    }

    override fun hideProgress() {
        val item = binding.toolbar.menu?.findItem(ViewIds.lanSettingsActionItem)
        item?.setVisible(true)
    }

    /**
     * Destructured in declaration order in onEach, so the field order must match runValidator's
     * argument order.
     */
    private data class FieldsWrapper(val lanIp: String, val subnetMask: String, val poolStartIp: String, val poolEndIp: String)

    companion object {
        fun create() = LanSettingsFragment()
    }
}
