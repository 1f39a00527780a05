/*
 * Shows a settings screen with two cells and a switch. The cells open further settings through the
 * navigator, and the switch sends its checked state to the presenter. Values flow both ways: user
 * toggles reach applyDisplayToggle, and setFlag, the FlagView callback, writes a state back onto
 * the switch through setCheckedSilently.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.intent.UnitDisplaySettingsNavigator
import app.presenter.UnitDisplaySettingsPresenter
import app.ui.binding.CellSettingsBinding
import app.view.FlagView
import javax.inject.Inject

public class UnitDisplaySettingsFragment : BaseFragment2() , FlagView {

  override val screenName: String = UnitDisplaySettingsFragment.SCREEN_NAME

  @Inject override lateinit var navigator: UnitDisplaySettingsNavigator

  private lateinit var binding: CellSettingsBinding

  @Inject override lateinit var presenter: UnitDisplaySettingsPresenter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = CellSettingsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      toolbar.setNavigationOnClickListener { onBackClicked(it) }
      firstCell.setOnClickListener { onFirstSettingClicked(it) }
      secondCell.setOnClickListener { onSecondSettingClicked(it) }
      switchCell.switch.setOnCheckedChangeListener { v, c -> onSwitchToggled(v, c) }
      // Called after the click and toggle listeners are attached, so the screen is fully wired
      // before the presenter starts observing the display config.
      presenter.observeDisplayConfig()
    }
  }

  private fun onBackClicked(view: View) {
    navigator.goBack()
  }

  private fun onFirstSettingClicked(view: View) {
    navigator.showFirstSetting()
  }

  private fun onSecondSettingClicked(view: View) {
    navigator.showSecondSetting()
  }

  private fun onSwitchToggled(
    view: CompoundButton,
    checked: Boolean
  ) {
    presenter.applyDisplayToggle(checked)
  }

  override fun setFlag(isOn: Boolean) {
    binding.switchCell.switch.setCheckedSilently(isOn)
  }

  public companion object {
    public fun newInstance(): UnitDisplaySettingsFragment = UnitDisplaySettingsFragment()

    private const val SCREEN_NAME: String = "UnitDisplaySettings"
  }
}
