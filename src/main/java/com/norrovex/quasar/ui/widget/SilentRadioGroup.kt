/*
 * Wraps RadioGroup so that checkSilently can change the checked button while the listener is
 * detached, then reattach the same listener.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * A [RadioGroup] that can be [checked][check] without notifying the [listener].
 */
class SilentRadioGroup constructor(
        context: Context, attributeSet: AttributeSet
) : RadioGroup(context, attributeSet) {
    
    private var listener: OnCheckedChangeListener? = null
    
    fun checkSilently(id: Int) {
        val listener = listener
        setOnCheckedChangeListener(null)
        check(id)
        setOnCheckedChangeListener(listener)
    }
    
    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(listener)
        // RadioGroup offers no getter for its listener, so it is recorded here for checkSilently
        // to restore.
        this.listener = listener
    }
}
