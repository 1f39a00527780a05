/*
 * Adapts a platform Drawable to a Compose Painter and ties its animation to the composition
 * lifecycle. When remembered, it attaches a callback, makes the drawable visible and starts it if
 * it is Animatable; when forgotten or abandoned, it stops it, hides it and detaches the callback.
 * The callback bumps a state counter and refreshes the intrinsic size, and onDraw reads that
 * counter, so each drawable invalidation schedules a redraw.
 */
package painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal class DrawablePainter(
    val drawable: Drawable,
) : Painter(), RememberObserver {

    /**
     * Snapshot state whose value is never used; only the increment matters, as a redraw trigger.
     */
    private var invalidateCount by mutableStateOf(0)
    /**
     * Held as state so that layout reading intrinsicSize sees size changes reported through
     * invalidation.
     */
    private var drawableIntrinsicSize by mutableStateOf(getIntrinsicSize(drawable))

    private val callback by lazy {
        object : Drawable.Callback {

            override fun invalidateDrawable(who: Drawable) {
                invalidateCount++
                drawableIntrinsicSize = getIntrinsicSize(drawable)
            }

            /**
             * Animation frames are posted to the main looper at the given uptime.
             */
            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                getMainHandler().postAtTime(what, `when`)
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                getMainHandler().removeCallbacks(what)
            }
        }
    }

    init {
        // A negative dimension means the drawable has no natural size, so its bounds wait for the
        // first draw.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize get() = drawableIntrinsicSize

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps Compose alpha from 0..1 to 0..255, for example 0.5 becomes 127.5, which rounds to
        // 128.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onRemembered() {
        drawable.callback = callback
        drawable.setVisible(true, true)

        if (drawable is Animatable) drawable.start()
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    /**
     * Equality and hash depend only on the wrapped drawable instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawablePainter) return false
        if (drawable != other.drawable) return false
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Drawable.setLayoutDirection exists from API 23; below that, false reports that the
        // direction was not applied.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawable.setLayoutDirection(
                when (layoutDirection) {
                    LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                    LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
                },
            )
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return drawable.hashCode()
    }

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas

        // Reading the counter makes this draw pass observe drawable invalidations
        invalidateCount

        // Bounds follow the current draw size on every pass, for example 99.6 by 40.2 becomes 100
        // by 40.
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
        try {
            // Save and restore in finally keep canvas changes made by the drawable from reaching
            // later drawing, even if draw throws.
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    override fun toString(): String {
        return "DrawablePainter(drawable=$drawable)"
    }
}
