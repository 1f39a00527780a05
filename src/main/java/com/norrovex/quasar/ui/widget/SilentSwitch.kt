package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * A version of [SwitchCompat] that can have its `checked` property
 * changed without triggering listeners.
 *
 * @see SilentRadioGroup
 */
class SilentSwitch
constructor(context: Context, attributeSet: AttributeSet) : SwitchCompat(context, attributeSet) {
    
    private var listener: OnCheckedChangeListener? = null
    
    // Detaching and reattaching the stored listener keeps setChecked from notifying it during this
    // one change.
    fun setCheckedSilently(checked: Boolean) {
        val listener = this.listener
        setOnCheckedChangeListener(null)
        setChecked(checked)
        setOnCheckedChangeListener(listener)
    }
    
    override fun setOnCheckedChangeListener(l: OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(l)
        // Stored because the platform gives no way to read the current listener back.
        listener = l
    }
}
