/*
 * Holds shared helpers for the painters: an intrinsic-size lookup, a lazily built main-thread
 * Handler, and rememberDrawablePainter. That function picks a Painter by drawable type and keeps
 * it until a different drawable is passed.
 */
package painter

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

internal fun getIntrinsicSize(drawable: Drawable): Size {
    // Both dimensions must be non-negative; a drawable reporting -1 for either gets
    // Size.Unspecified.
    return if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
        Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }
}

/**
 * Built on first use without locking.
 */
private val mainHandlerLazy = lazy(LazyThreadSafetyMode.NONE, MainHandlerProvider)

internal fun getMainHandler(): Handler = mainHandlerLazy.value

/**
 * Create and remember a [Painter] which draws Android [Drawable]s.
 *
 * Drawables which implement [Animatable] will be started/stopped based on the composition's
 * lifecycle.
 */
@Composable
fun rememberDrawablePainter(drawable: Drawable?): Painter = remember(drawable) {
    // mutate() gives the painter its own drawable state, so its alpha and color filter changes
    // stay off other drawables sharing that state.
    when (drawable) {
        null -> EmptyPainter
        is BitmapDrawable -> BitmapPainter(drawable.bitmap.asImageBitmap())
        is ColorDrawable -> ColorPainter(Color(drawable.color))
        else -> DrawablePainter(drawable.mutate())
    }
}
