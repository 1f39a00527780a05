package app.common

import android.view.View

/**
 * Pairs a checked state with the view it came from.
 */
data class CheckedChange(val view: View, val isChecked: Boolean)
