/*
 * Draws an Android Drawable as a Compose Painter, scaled to the draw area. While the painter is
 * remembered, it is the drawable's callback. Invalidations bump a state counter that onDraw reads,
 * which makes Compose redraw, and scheduled frames are posted to the main handler. onRemembered
 * makes the drawable visible and starts an Animatable; onForgotten and onAbandoned reverse both
 * and detach the callback. Alpha, color filter and layout direction are passed straight to the
 * drawable.
 */
package ui.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal class DrawablePainter(val drawable: Drawable) :
    Painter(),
    RememberObserver {

    /**
     * Its value has no meaning; incrementing it invalidates any draw pass that read it.
     */
    private var invalidateCount by mutableStateOf(0)

    /**
     * Refreshed on every invalidation, so a drawable whose intrinsic size changes reports the new
     * size to layout.
     */
    private var drawableIntrinsicSize: Size by mutableStateOf(drawable.intrinsicSize)

    override val intrinsicSize: Size get() = drawableIntrinsicSize

    init {
        // A negative dimension means there is no intrinsic size; the bounds are then left for
        // onDraw to set.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
        }
    }

    /**
     * Created on first access, so repeated onRemembered calls install the same object.
     */
    private val callback by lazy {
        object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) {
                invalidateCount++
                drawableIntrinsicSize = drawable.intrinsicSize
            }

            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                // `when` is in uptime milliseconds, the same time base that Handler.postAtTime
                // expects.
                mainHandler.postAtTime(what, `when`)
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                mainHandler.removeCallbacks(what)
            }
        }
    }

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas

        // Read 'invalidateCount' to subscribe to any changes
        invalidateCount

        // Bounds are reset every frame so the drawable fills the current size; for example, 99.6 x
        // 40.4 becomes 100 x 40.
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())

        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    override fun applyAlpha(alpha: Float): Boolean =
        drawable.run {
            // Maps Compose's 0..1 alpha onto the drawable's 0..255 range; 0.5 gives 127.5, which
            // rounds to 128.
            this.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
            true
        }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean =
        drawable.run {
            this.colorFilter = colorFilter?.asAndroidColorFilter()
            true
        }

    /**
     * Setting a Drawable's layout direction needs API 23; older releases return false.
     */
    override fun applyLayoutDirection(layoutDirection: LayoutDirection) =
        if (Build.VERSION.SDK_INT >= 23) {
            val layoutDir = when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
            drawable.setLayoutDirection(layoutDir)
        } else {
            false
        }


    override fun onRemembered() {
        // Update the drawable's callback to us
        drawable.callback = callback
        // Mark the drawable as visible
        drawable.setVisible(
            /* visible = */ true,
            /* restart = */ true
        )
        if (drawable is Animatable) {
            // If the drawable is animatable, start it
            drawable.start()
        }
    }

    /**
     * A value abandoned before it is remembered gets the same cleanup.
     */
    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        if (drawable is Animatable) {
            // If the drawable is animatable, stop it
            drawable.stop()
        }
        // Mark the drawable as not visible
        drawable.setVisible(
            /* visible = */ false,
            /* restart = */ false
        )
        // Remove the callback reference
        drawable.callback = null
    }
}
