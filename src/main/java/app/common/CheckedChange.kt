package app.common

import android.view.View

/**
 * Pairs a checked state with the view it came from. Each change is a value of its own, so a view's flow sends a turn
 * that repeats the last one it sent, as after the view was set back silently.
 */
class CheckedChange(val view: View, val isChecked: Boolean)
