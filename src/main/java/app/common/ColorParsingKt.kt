/*
 * Parses a color string into a color int, or returns null.
 */
package app.common

import android.graphics.Color

fun String.parseColorOrNull() = runCatching { Color.parseColor(this) }.getOrNull()
