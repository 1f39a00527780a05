/*
 * Shows the advanced settings screen. onCreateView inflates the binding. onViewCreated connects
 * the toolbar and each cell to the injected navigator, and connects the switch to the presenter.
 * onResume asks the presenter to load settings, and the presenter sends the values back through
 * the SettingsView setters.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.setGoneUnless as setVisible
import app.intent.AdvancedSettingsNavigator
import app.presenter.AdvancedSettingsViewModel
import app.ui.binding.SettingsBinding
import app.view.SettingsView
import javax.inject.Inject

class AdvancedSettingsFragment : BaseFragment2(), SettingsView {
  override val screenName = "AdvancedSettings"
  @Inject
  override lateinit var presenter: AdvancedSettingsViewModel

  @Inject
  override lateinit var navigator: AdvancedSettingsNavigator

  /**
   * This is set in onCreateView, and every setter and listener reads it. A presenter call that
   * arrives before inflation throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: SettingsBinding

  override fun setDarkMode(isEnabled: Boolean) {
    binding.switchCell.switch?.setCheckedSilently(isEnabled)
  }

  override fun setVibration(isEnabled: Boolean) {
    // One flag controls two views: the switch cell and the summary text are both passed to
    // setGoneUnless (imported as setVisible).
    binding.switchCell.setVisible(isEnabled)
    binding.summaryText.setVisible(isEnabled)
  }

  override fun setSound(isEnabled: Boolean) {
    binding.thirdCell?.setVisible(isEnabled)
  }

  override fun setNotifications(isEnabled: Boolean) {
    binding.secondCell?.setVisible(isEnabled)
  }

  override fun setAutoPlay(isEnabled: Boolean) {
    binding.firstCell?.setVisible(isEnabled)
  }

  override fun setAnalytics(isEnabled: Boolean) {
    binding.fourthCell?.setVisible(isEnabled)
  }

  override fun setCompact(isEnabled: Boolean) {
    binding.lastCell?.setVisible(isEnabled)
  }

  override fun showMessage(message: String?) {
    // The message goes into the second cell's end text. A null message is passed through
    // unchanged.
    binding.secondCell.endText = message
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = SettingsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // This runs on every resume, not just the first. Coming back from a screen opened by a cell
    // click reloads the displayed values.
    presenter.loadAdvancedSettings()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding) {
      super.onViewCreated(view, savedInstanceState)
      // Each cell only opens a navigator destination. The switch is the only control that changes
      // a value, and it forwards its checked state to setUpnpEnabled.
      toolbar.setNavigationOnClickListener { navigator.goBack() }
      secondCell.setOnClickListener { navigator.openNotifications() }
      fourthCell.setOnClickListener { navigator.openAnalytics() }
      firstCell.setOnClickListener { navigator.openAutoPlay() }
      lastCell.setOnClickListener { navigator.openCompactMode() }
      thirdCell.setOnClickListener { navigator.openSound() }
      switchCell.switch?.setOnCheckedChangeListener { _, isChecked ->
        presenter.setUpnpEnabled(isChecked)
      }
    }
  }

  companion object {
    fun newInstance() = AdvancedSettingsFragment()
  }
}
