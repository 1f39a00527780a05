/*
 * Vertical panel with a switch and two input layouts that shows search state through the
 * SearchView interface: hint texts on the inputs, error texts, and whether search is on. In the
 * layout editor nothing is inflated and binding stays unset, so the interface methods can only be
 * called outside edit mode.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.common.setGoneUnless
import app.common.setHintText
import app.res.StringIds
import app.ui.binding.InputSwitchBinding
import app.view.SearchView

class DnsSettingsWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), SearchView {

    private lateinit var binding: InputSwitchBinding

    init {
        if (!isInEditMode) {
            binding = InputSwitchBinding.bind(
                LayoutInflater.from(context).inflate(StringIds.dnsSettingsWidget, this)
            )
            orientation = VERTICAL
        }
    }

    override fun showSearchResult(searchTerm: String?, result: String?) {
        binding.firstInputLayout.setHintText(searchTerm)
        binding.secondInputLayout.setHintText(result)
    }

    /**
     * The hint is shown as the first input's error text; errors from showSearchError go to the
     * second input instead.
     */
    override fun showSearchHint(hint: String?) {
        binding.firstInputLayout.error = hint
    }

    override fun showSearchError(errorText: String?) {
        binding.secondInputLayout.error = errorText
    }

    /**
     * Always makes the widget visible, then shows the two inputs only while search is off.
     * Example: true checks the switch and hides both inputs; false unchecks it and shows them.
     */
    override fun setSearchEnabled(searchEnabled: Boolean) {
        setGoneUnless(true)
        val showLayout = !searchEnabled
        binding.switchCell.switch?.setCheckedSilently(searchEnabled)
        binding.firstInputLayout.setGoneUnless(showLayout)
        binding.secondInputLayout.setGoneUnless(showLayout)
    }
}
