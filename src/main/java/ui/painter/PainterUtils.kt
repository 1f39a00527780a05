/*
 * Shared painter helpers: a Compose Size built from a drawable's intrinsic dimensions, and a
 * Handler on the main looper.
 */
package ui.painter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

internal val Drawable.intrinsicSize: Size
    get() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        Size(
            width = intrinsicWidth.toFloat(),
            height = intrinsicHeight.toFloat(),
        )
    } else {
        // A negative width or height, such as -1 for a drawable with no intrinsic size, yields
        // Unspecified.
        Size.Unspecified
    }

internal val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
