package app.common

import android.view.View

/**
 * Pairs a checked state with the view it came from. Each change is a value of its own: a view's flow, a state flow
 * that drops a value equal to its last, still sends a turn that repeats the last one after the view was set back
 * silently.
 */
class CheckedChange(val view: View, val isChecked: Boolean)
