/*
 * Builds a settings row by inflating a switch-row layout into itself and exposes its icon, title,
 * subtitle, caption, switch state and loading indicator as properties. Each property reads or
 * writes a bound child view directly, so every property depends on the binding, which is only
 * created outside edit mode. Showing the loading indicator disables the row, and the overridden
 * setEnabled carries that to the switch.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.dimenPixelSizeLazy
import app.common.getAscentOffset
import app.common.isVisible
import app.common.setGoneUnless
import app.ui.binding.SwitchRowBinding
import app.res.IntRes
import app.res.StringIds
import res.StyleRes

class RestrictionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = StyleRes.restrictionViewStyle,
) : ConstraintLayout(
    /* context = */ context,
    /* attrs = */ attrs,
    /* defStyleAttr = */ defStyleAttr
) {

    private val padding by dimenPixelSizeLazy(IntRes.restriction_view_padding)
    /**
     * Never assigned in edit mode, so any property access there throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SwitchRowBinding

    init {
        if (!isInEditMode) {
            // Inflating with this as root attaches the layout's views to this view and returns it,
            // and bind then looks up the children inside it.
            binding = SwitchRowBinding.bind(LayoutInflater.from(context).inflate(StringIds.switch_row, this))
            layoutParams = LayoutParams(
                /* width = */ LayoutParams.MATCH_PARENT,
                /* height = */ LayoutParams.WRAP_CONTENT
            )
            setPadding(
                /* left = */ padding,
                /* top = */ padding,
                /* right = */ padding,
                /* bottom = */ padding,
            )
            // The icon's top margin takes the offset computed from the title view, tying the
            // icon's vertical position to the title text.
            val parentOffset = binding.titleView.getAscentOffset()
            (binding.imageView.layoutParams as MarginLayoutParams).topMargin = parentOffset
        }
    }

    var loading: Boolean
        get() = binding.frameLayout.isVisible()
        set(value) {
            binding.frameLayout.setGoneUnless(value)
            // Goes through the overridden setEnabled, so the switch is disabled too while loading.
            isEnabled = !value
        }

    /**
     * Keeps the last id set; the initial 0 is never passed to the image view.
     */
    var iconResId: Int = 0
        set(value) {
            field = value
            binding.imageView.setImageResource(value)
        }

    var restrictionName: String?
        get() = binding.titleView.text.toString()
        set(value) = binding.titleView.setText(value)

    var restrictionEnabled: Boolean
        get() = binding.switchView.isChecked
        set(value) = binding.switchView.setCheckedSilently(value)

    /**
     * Keeps the switch's enabled state in step with the row's.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.switchView.isEnabled = enabled
    }

    var restrictionTime: String?
        get() = binding.subtitleView.text.toString()
        set(value) = binding.subtitleView.setText(value)

    var restrictedDevices: String?
        get() = binding.captionView.text.toString()
        set(value) = binding.captionView.setText(value)

    /**
     * Replaces any earlier callback on the switch; passing null still installs a listener, but one
     * that does nothing.
     */
    fun setToggleRestrictionListener(listener: ((Boolean) -> Unit)?) {
        binding.switchView.setOnCheckedChangeListener { _, checked ->
            listener?.invoke(checked)
        }
    }

}
