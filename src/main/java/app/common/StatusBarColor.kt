/*
 * Writes the colour straight into the activity window's status bar on each call, without saving or
 * restoring the colour it had before.
 */
package app.common

import androidx.fragment.app.Fragment

/**
 * Sets the status bar of the fragment's activity to [color] (a color value, not a resource id);
 * a null color, or a fragment without an activity, leaves it as it is.
 */
fun Fragment.setStatusBarColor(color: Int?) {
    val window = activity?.window ?: return
    if (color != null) {
        @Suppress("DEPRECATION")
        window.statusBarColor = color
    }
}
