/*
 * Callers drive the badge through setBadgeCount alone; everything else is plain AppCompatTextView.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The badge on a tab or row: a small label that shows a count, or no text for a plain marker.
 */
class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** A count of zero or less shows the badge without a number. */
    fun setBadgeCount(count: Int) {
        // For example, 12 shows 12, while 0 or -5 set the text to null.
        text = if (count > 0) count.toString() else null
    }
}
