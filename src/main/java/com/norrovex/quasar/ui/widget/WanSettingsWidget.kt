/*
 * A vertical LinearLayout that inflates an input form and acts as a PreferenceView. Callers set
 * which of its three input fields and its switch are shown, and fill their error and hint texts.
 * The binding only exists outside edit mode, so every interface method needs a real runtime.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.common.setGoneUnless
import app.common.setHintText
import app.res.StringIds
import app.ui.binding.InputFormBinding2
import app.view.PreferenceView

class WanSettingsWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), PreferenceView
{
    private lateinit var binding: InputFormBinding2

    init
    {
        if (!isInEditMode)
        {
            // Inflate and bind layout
            LayoutInflater.from(context)
                .inflate(StringIds.wanSettingsWidget, this)
                .run(InputFormBinding2::bind)
                .let { binding = it }

            orientation = VERTICAL
        }
    }

    // The enabled argument only sets the switch's checked state; the second input layout and the
    // switch cell always get false passed to setGoneUnless.
    override fun setPreferenceEnabled(enabled: Boolean)
    {
        binding.secondInputLayout.setGoneUnless(false)
        binding.switchCell.switch?.setCheckedSilently(enabled)
        binding.switchCell.setGoneUnless(false)
    }

    override fun setPreferenceShown(shown: Boolean)
    {

    }

    // The whole widget and its switch cell get true; the three input layouts follow isAutomatic,
    // the inverse of checked, and the switch is updated without notifying its listener.
    override fun setPreferenceChecked(checked: Boolean)
    {
        val isAutomatic = !checked
        setGoneUnless(true)
        binding.switchCell.setGoneUnless(true)
        binding.switchCell.switch?.setCheckedSilently(checked)
        binding.firstInputLayout.setGoneUnless(isAutomatic)
        binding.secondInputLayout.setGoneUnless(isAutomatic)
        binding.thirdInputLayout.setGoneUnless(isAutomatic)
    }

    override fun setPreferenceVisible(visible: Boolean)
    {

    }

    // Each message method writes to a different input layout's error text: showPreference uses the
    // third, showPreferenceError the first and showPreferenceSummary the second.
    override fun showPreference(message: String?)
    {
        binding.thirdInputLayout.setError(message)
    }

    override fun showPreferenceError(message: String?)
    {
        binding.firstInputLayout.setError(message)
    }

    override fun showPreferenceSummary(message: String?)
    {
        binding.secondInputLayout.setError(message)
    }

    // The hints are assigned as follows: address to the second layout, mask to the third, gateway
    // to the first.
    override fun showPreferenceDetails(address: String?, mask: String?, gateway: String?)
    {
        binding.secondInputLayout.setHintText(address)
        binding.thirdInputLayout.setHintText(mask)
        binding.firstInputLayout.setHintText(gateway)
    }
}
