/*
 * Shows unit brightness settings as a toolbar with two sliders. User drags go to the presenter,
 * and the presenter pushes values back through the SeekView setters. onCreateView must set binding
 * before onViewCreated or the progress methods use it. The save menu item stays hidden from setup
 * until hideProgress is called. Settings are requested only after both listeners are attached.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.intent.UnitBrightnessNavigator
import app.presenter.UnitBrightnessSettingsPresenter
import app.res.StyleIds
import app.res.ViewIds
import app.ui.binding.SliderToolbarBinding
import app.view.SeekView
import com.google.android.material.slider.Slider

class UnitBrightnessFragment : BaseFragment2(), SeekView {

    companion object {

        fun create() = UnitBrightnessFragment()
    }

    /**
     * Both lateinit fields must be set from outside before onViewCreated and the click handlers
     * use them.
     */
    public override lateinit var presenter: UnitBrightnessSettingsPresenter

    public override lateinit var navigator: UnitBrightnessNavigator

    private lateinit var binding: SliderToolbarBinding

    override val screenName = "UnitBrightnessSettings"

    /**
     * Values set here in code reach the listeners with fromUser false, so the presenter's updates
     * are not sent back to it.
     */
    override fun setSeekPosition(position: Float) {
        binding.firstSlider.value = position
    }

    override fun setSeekBuffer(position: Float) {
        binding.secondSlider.value = position
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = SliderToolbarBinding.inflate(
                inflater,
                container,
                false
        )

        return binding.root
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {

        super.onViewCreated(
                view,
                savedInstanceState
        )

        with(binding.toolbar) {
            inflateMenu(StyleIds.settings_menu)
            // Hides the save item until the presenter calls hideProgress.
            showProgress()
            setNavigationOnClickListener(::onNavigationClick)
            setOnMenuItemClickListener(::onMenuItemClick)
        }

        // The first slider drives onBrightnessChanged and the second drives the presenter's
        // onNightBrightnessChanged.
        binding.firstSlider.addOnChangeListener(::onBrightnessChanged)
        binding.secondSlider.addOnChangeListener(::onTemperatureChanged)

        presenter.observeRouterSettings()
    }

    private fun onNavigationClick(view: View) {
        navigator.goBack()
    }

    /**
     * Reports only menu_action as handled, after asking the presenter to save. Every other item
     * returns false.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewIds.menu_action -> {
                presenter.saveDisplayConfig()
                true
            }
            else -> false
        }
    }

    private fun onBrightnessChanged(
            slider: Slider,
            value: Float,
            fromUser: Boolean
    ) {
        // Ignores changes made in code, such as those from setSeekPosition, and forwards only user
        // drags.
        if (fromUser)
            presenter.onBrightnessChanged(
                    brightness = value
            )
    }

    private fun onTemperatureChanged(
            slider: Slider,
            value: Float,
            fromUser: Boolean
    ) {
        if (fromUser)
            presenter.onNightBrightnessChanged(
                    brightness = value
            )
    }

    /**
     * Progress is shown by hiding the save item, so it cannot be tapped while loading.
     */
    override fun showProgress() {
        binding.toolbar?.menu?.findItem(ViewIds.menu_action)?.isVisible = false
    }

    override fun hideProgress() {
        binding.toolbar?.menu?.findItem(ViewIds.menu_action)?.isVisible = true
    }
}
