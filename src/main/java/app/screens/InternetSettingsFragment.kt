/*
 * Screen for editing internet connection settings: the WAN mode, the PPPoE account, a static
 * address block and the DNS servers. onCreateView must run first, because it inflates the root
 * binding and binds the three section bindings that the listeners and the lazy view delegates
 * later read. onViewCreated wires both switches, all seven text fields and the WAN popup so that
 * any change calls saveSettings, which sends every current value to the presenter in one save
 * call. The presenter drives the screen back through the FullScreenView methods, which toggle
 * sections, labels and the save action. The toolbar save goes to presenter.onSave instead.
 */
package app.screens

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import app.common.collectChecked
import app.common.collectMenuItems
import app.common.collectText
import app.common.hideKeyboardFromWindow
import app.common.setGoneUnless
import app.delegate.LazyViewDelegate
import app.intent.Navigator
import app.presenter.InternetSettingsPresenter
import app.res.StringRes
import app.res.StyleIds
import app.res.ViewIds
import app.ui.binding.InputFormBinding2
import app.ui.binding.InputSwitchBinding
import app.ui.binding.NetworkSettingsBinding
import app.ui.binding.TextInputPairBinding
import app.util.Lazies
import app.view.FullScreenView
import javax.inject.Inject

class InternetSettingsFragment : BaseFragment2(), FullScreenView {

  @Inject
  lateinit var navigator10: Navigator

  @Inject
  lateinit var presenter11: InternetSettingsPresenter

  private lateinit var binding: NetworkSettingsBinding

  private lateinit var pppoeAccountSettingsBinding: TextInputPairBinding

  private lateinit var ipAddressConfigBinding: InputFormBinding2

  private lateinit var dnsConfigBinding: InputSwitchBinding

  /**
   * Written both by a popup pick and by setPreferenceVisible. The next saveSettings sends
   * whichever value was written last.
   */
  private var isWanConnected: Boolean = false

  /**
   * Set only by setPreferenceShown. Until that runs, clicks on the WAN cell open nothing.
   */
  private var isWanVisible: Boolean = false

  /**
   * Returned as screenName.
   */
  private val title: String = "InternetSettings"

  /**
   * Wrapped in a lazy so that getString runs only on first use, from setPreferenceVisible, when
   * the fragment has a context.
   */
  private val enabledLabelLazy: Lazy<String> = Lazies.create { getString(StringRes.wan_connected_label) }

  private val disabledLabelLazy: Lazy<String> = Lazies.create { getString(StringRes.wan_disconnected_label) }

  /**
   * Built on the first access from onWanCellClick. It is anchored to binding.cell, so it needs
   * onCreateView to have finished. The item listener is attached before the menu resource is
   * inflated.
   */
  private val wanPopupMenuLazy: Lazy<PopupMenu> = Lazies.create {

    PopupMenu(
      context,
      binding.cell
    ).apply{
      collectMenuItems(dispatchers, this@InternetSettingsFragment) {item ->

        // Remember which WAN mode was picked
        isWanConnected = item.itemId == ViewIds.wan_connected_item

        // Apply wan settings changes immediately
        saveSettings()
      }
      inflate(StyleIds.wan_popup_menu)

      // Set menu gravity on >= Marshmallow
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        gravity = Gravity.END
      }
    }
  }

  /**
   * In the address form, the address is the second edit, the subnet mask is the third and the
   * gateway is the first. These lambdas reach into ipAddressConfigBinding, so the delegates must
   * not be read before onCreateView binds it.
   */
  private val ipAddressViewLazy = LazyViewDelegate{
    ipAddressConfigBinding.secondInputEdit
  }

  private val subnetMaskViewLazy = LazyViewDelegate{
    ipAddressConfigBinding.thirdInputEdit
  }

  private val gatewayViewLazy = LazyViewDelegate{
    ipAddressConfigBinding.firstInputEdit
  }

  /**
   * In the PPPoE pair the username is the first input and the password the second, as the
   * widget fills and marks them.
   */
  private val pppoeUsernameViewLazy = LazyViewDelegate{
    pppoeAccountSettingsBinding.firstInput
  }

  private val pppoePasswordViewLazy = LazyViewDelegate{
    pppoeAccountSettingsBinding.secondInput
  }

  /**
   * In the DNS section, server one is the first input and server two is the second.
   */
  private val dnsServerOneViewLazy = LazyViewDelegate{
    dnsConfigBinding.firstInput
  }

  private val dnsServerTwoViewLazy = LazyViewDelegate{
    dnsConfigBinding.secondInput
  }

  /**
   * Each text property is read through its delegate, and saveSettings reads all seven on every
   * save.
   */
  private val ipAddressText: String by ipAddressViewLazy

  private val subnetMaskText: String by subnetMaskViewLazy

  private val gatewayText: String by gatewayViewLazy

  private val pppoeUsernameText: String by pppoeUsernameViewLazy

  private val pppoePasswordText: String by pppoePasswordViewLazy

  private val dnsServerOneText: String by dnsServerOneViewLazy

  private val dnsServerTwoText: String by dnsServerTwoViewLazy

  private val disabledLabel: String
    get() = disabledLabelLazy.value

  private val enabledLabel: String
    get() = enabledLabelLazy.value

  private val wanPopupMenu: PopupMenu
    get() = wanPopupMenuLazy.value

  /**
   * A missing switch counts as off, the same as an unchecked one. For example, a null switch gives
   * null != true, which is true. Only a present, checked switch yields false.
   */
  private val isDnsSwitchOff: Boolean
    get() = dnsConfigBinding.switchCell.switch?.isChecked != true

  private val isIpAddressSwitchOff: Boolean
    get() = ipAddressConfigBinding.switchCell.switch?.isChecked != true

  override fun onCreateView(inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout
    binding = NetworkSettingsBinding.inflate(
        inflater,
        container,
        false
    )
    // All three section bindings wrap views inside the root binding. Every later use of these
    // lateinit fields depends on this step having run.
    pppoeAccountSettingsBinding = TextInputPairBinding.bind(binding.pppoeAccountSettings)
    ipAddressConfigBinding = InputFormBinding2.bind(binding.wanSettings)
    dnsConfigBinding = InputSwitchBinding.bind(binding.dnsSettings)
    // Return the inflated view
    return binding.root
  }

  override fun onViewCreated(view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(
        view,
        savedInstanceState
    )
    binding.apply {

      // The menu is inflated before showProgress, because showProgress looks up action_save in
      // this menu and would find nothing to hide otherwise.
      toolbar.inflateMenu(StyleIds.internet_settings_menu)

      // Hide the save action
      showProgress()

      toolbar.setNavigationOnClickListener(::onNavigateUpClick)

      toolbar.setOnMenuItemClickListener(::onMenuItemSelected)

      // Match layout's typeface with input's one
      pppoeAccountSettingsBinding.firstLayout.apply {
        typeface = pppoeAccountSettingsBinding.firstInput.typeface
      }

      // The click only opens the popup once setPreferenceShown(true) has set isWanVisible.
      cell.setOnClickListener(::onWanCellClick)

      // Two switches and seven text fields each trigger a full save, so editing any single field
      // resends the whole form.
      ipAddressConfigBinding.switchCell.switch?.collectChecked(
        dispatchers, this@InternetSettingsFragment) {
        saveSettings()
      }

      ipAddressConfigBinding.secondInputEdit.collectText(
        dispatchers, this@InternetSettingsFragment) {
        saveSettings()
      }

      ipAddressConfigBinding.thirdInputEdit.collectText(
        dispatchers, this@InternetSettingsFragment) {
        saveSettings()
      }

      ipAddressConfigBinding.firstInputEdit.collectText(
        dispatchers, this@InternetSettingsFragment) {
        saveSettings()
      }

      pppoeAccountSettingsBinding.secondInput.collectText(
        dispatchers, this@InternetSettingsFragment) {
        saveSettings()
      }

      pppoeAccountSettingsBinding.firstInput.collectText(
        dispatchers, this@InternetSettingsFragment) {
        saveSettings()
      }

      dnsConfigBinding.switchCell.switch?.collectChecked(
        dispatchers, this@InternetSettingsFragment) {
        saveSettings()
      }

      dnsConfigBinding.firstInput.collectText(
        dispatchers, this@InternetSettingsFragment) {
        saveSettings()
      }

      dnsConfigBinding.secondInput.collectText(
        dispatchers, this@InternetSettingsFragment) {
        saveSettings()
      }
    }
    // Called only after every listener is wired, so values the presenter pushes land on a fully
    // set-up screen.
    presenter.load()
  }

  private fun onNavigateUpClick(view: View) {
    navigator.goBack()
  }

  /**
   * Every toolbar item is handled as save, whatever its id. The keyboard is hidden first, and
   * returning true marks the click as consumed.
   */
  private fun onMenuItemSelected(item: MenuItem): Boolean {
    activity?.window
        ?.let {
          it.hideKeyboardFromWindow()
        }
    presenter.onSave()
    return true
  }

  private fun onWanCellClick(view: View) {
    if (isWanVisible)
      wanPopupMenu.show()
  }

  /**
   * Suspends inside the collectors that call it. It sends the current WAN mode, each switch state
   * read through the null-tolerant getters, and all seven field texts.
   */
  private suspend fun saveSettings() {
      presenter.save(
        wanConnected = isWanConnected,
        pppoeUser = pppoeUsernameText,
        pppoePass = pppoePasswordText,
        ipAddrSwitchOff = isIpAddressSwitchOff,
        ipAddress = ipAddressText,
        subnetMask = subnetMaskText,
        gateway = gatewayText,
        dnsSwitchOff = isDnsSwitchOff,
        dnsServerI = dnsServerOneText,
        dnsServerII = dnsServerTwoText
      )
  }

  override fun showShareSheet() {
    binding.pppoeAccountSettings?.showShareSheet()
  }

  /**
   * Exposes the injected fields under the names the base class and FullScreenView declare.
   */
  override val navigator: Navigator
    get() = navigator10
  override val presenter: InternetSettingsPresenter
    get() = presenter11

  override fun setPreferenceChecked(checked: Boolean) {
    // Header visibility here does not depend on checked: this method passes true, while
    // setPreferenceEnabled passes false. Whichever of the two the presenter called last decides
    // the header's state.
    binding.headerSection.root.setGoneUnless(true)
    binding.wanSettings.setPreferenceChecked(
      checked = checked
    )
  }

  override fun setPreferenceEnabled(enabled: Boolean) {
    binding.headerSection.root.setGoneUnless(false)
    binding.wanSettings.setPreferenceEnabled(
        enabled = enabled
    )
  }

  override fun setPreferenceShown(shown: Boolean) {
    // This one flag gates the WAN cell, the PPPoE section and the popup together.
    isWanVisible = shown
    binding.cell.setGoneUnless(shown)
    binding.pppoeSection.root.setGoneUnless(shown)
    binding.wanSettings.setPreferenceShown(
        shown = shown
    )
  }

  override fun setPreferenceVisible(visible: Boolean) {
    // The value becomes the WAN mode sent on the next save. For example, visible = true stores
    // true and shows the connected label on the cell.
    isWanConnected = visible
    binding.cell.endText = when(visible) {
      true -> enabledLabel
      else -> disabledLabel
    }
    binding.wanSettings.setPreferenceVisible(
        visible = visible
    )
  }

  override fun setSearchEnabled(enabled: Boolean) {
    binding.dnsSettings?.setSearchEnabled(enabled)
  }
  
  override fun showShareContent(details: String?,
      heading: String?
  ) {
    binding.pppoeAccountSettings?.showShareContent(details, heading)
  }

  override fun showError(error: String?) {
    binding.pppoeAccountSettings?.showError(error)
  }

  override fun showPreference(preferences: String?) {
    binding.wanSettings?.showPreference(preferences)
  }

  override fun showPreferenceDetails(details: String?,
      password: String?,
      summary: String?
  ) {
    binding.wanSettings?.showPreferenceDetails(details, password, summary)
  }

  override fun showPreferenceError(error: String?) {
    binding.wanSettings?.showPreferenceError(error)
  }

  override fun showPreferenceSummary(summary: String?) {
    binding.wanSettings?.showPreferenceSummary(summary)
  }

  override fun showProgress() {
    // Hides the save action. Because both the menu and the item lookups are null-safe, nothing
    // happens if either is missing. hideProgress reverses this.
    binding.toolbar.menu?.findItem(ViewIds.action_save)?.isVisible = false
  }


  override fun showSearchError(error: String?) {
    binding.dnsSettings
        ?.showSearchError(error)
  }

  override fun showSearchHint(hint: String?) {
    binding.dnsSettings
        ?.showSearchHint(hint)
  }

  override fun showSearchResult(result: String?,
      heading: String?
  ) {
    binding.dnsSettings?.showSearchResult(result, heading)
  }

  override fun showTitle(title: String?) {
    binding.pppoeAccountSettings?.showTitle(title)
  }

  /**
   * Fixed to the title field, not to any text shown on screen.
   */
  override val screenName: String
    get() = title

  override fun hideProgress() {
    binding.toolbar.menu?.findItem(ViewIds.action_save)?.isVisible = true
  }

  override fun hideShare() {
    binding.pppoeAccountSettings?.hideShare()
  }

  companion object {

    /**
     * Takes no arguments, so nothing is put into fragment arguments.
     */
    fun create(): InternetSettingsFragment =
      InternetSettingsFragment()
  }
}
