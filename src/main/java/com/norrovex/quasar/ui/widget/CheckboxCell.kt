/*
 * Puts one AppCompatCheckBox in a horizontal row and routes its changes through one fixed platform
 * listener, onCheckedChange, which forwards to whatever toggleListener holds at that moment.
 * Replacing or clearing the lambda never touches the checkbox. Only setCheckedSilently detaches
 * the platform listener, and it reattaches the same instance afterwards.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * Settings row holding a checkbox. The toggle listener hears the user's changes; [setCheckedSilently]
 * changes the box without telling it, like [SilentSwitch].
 */
class CheckboxCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val checkBox = AppCompatCheckBox(context)

    private var toggleListener: ((Boolean) -> Unit)? = null

    /**
     * Kept in a field so setCheckedSilently can reattach this exact instance; while toggleListener
     * is null, a change goes nowhere.
     */
    private val onCheckedChange = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        toggleListener?.invoke(isChecked)
    }

    /** Whether the box is checked. */
    val checked: Boolean
        get() = checkBox.isChecked

    init {
        orientation = HORIZONTAL
        addView(checkBox, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        checkBox.setOnCheckedChangeListener(onCheckedChange)
    }

    /** [listener] is called with the new state each time the box is checked or unchecked. */
    fun setToggleListener(listener: ((Boolean) -> Unit)?) {
        toggleListener = listener
    }

    /** Checks or unchecks the box; the toggle listener hears it. */
    fun setChecked(checked: Boolean) {
        // CompoundButton calls its listener only when the state really changes, so passing the
        // current value notifies nobody.
        checkBox.isChecked = checked
    }

    /** Checks or unchecks the box without calling the toggle listener. */
    fun setCheckedSilently(checked: Boolean) {
        // The reattach after the assignment must stay, or later taps would never reach
        // toggleListener.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = checked
        checkBox.setOnCheckedChangeListener(onCheckedChange)
    }
}
