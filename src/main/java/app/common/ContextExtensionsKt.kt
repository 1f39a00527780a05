/*
 * Context helpers for resource colors, drawables, tinting and the screen's aspect ratio. Color and
 * drawable lookups go through ContextCompat. getTintedDrawable chains a drawable lookup with
 * tintDrawable from the view helpers, so the result is a mutated, wrapped copy. getScreenRatio
 * measures the window when the context is an Activity and the resource display metrics otherwise,
 * then divides the dimension along the current orientation by the other one.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.math.max

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * The fallback color is only resolved when ContextCompat returns no list for id, and it is wrapped
 * as a single-color list that applies to every state.
 */
fun Context.getColorStateList(@ColorRes id: Int, @ColorRes fallback: Int): ColorStateList {
    return ContextCompat.getColorStateList(this, id) ?: ColorStateList.valueOf(getColorCompat(fallback))
}

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * Portrait returns height over width and any other orientation returns width over height, so a
 * 1080x2400 portrait window gives 2400 / 1080 ≈ 2.22. max(..., 1f) keeps a zero-sized dimension
 * from dividing by zero.
 */
fun Context.getScreenRatio(): Float {
    val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    if (this is Activity) {
        // On API 30 and up the current window bounds are used; older versions read the display's
        // real metrics, which include system decoration areas.
        val (height, width) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics.bounds

            bounds.height().toFloat() to bounds.width().toFloat()
        } else {
            val metrics = DisplayMetrics().apply {
                @Suppress("DEPRECATION") windowManager.defaultDisplay.getRealMetrics(this)
            }

            metrics.heightPixels.toFloat() to metrics.widthPixels.toFloat()
        }

        return if (isPortrait) height / max(width, 1f) else width / max(height, 1f)
    }

    // A non-Activity context has no window to measure, so its resource display metrics stand in.
    return resources.displayMetrics.run {
        heightPixels.toFloat() to widthPixels.toFloat()
    }.let { (height, width) -> if (isPortrait) height / max(width, 1f) else width / max(height, 1f) }
}

/**
 * Returns null when the drawable resource does not resolve. Otherwise the tint resource is turned
 * into a color int first and applied with SRC_IN, the default mode of tintDrawable.
 */
fun Context.getTintedDrawable(@DrawableRes id: Int, @ColorRes tint: Int): Drawable? {
    val drawable = ContextCompat.getDrawable(this, id) ?: return null
    return drawable.tintDrawable(getColorCompat(tint))
}
