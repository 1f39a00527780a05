package app.image

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import coil.transform.Transformation as ImageTransformation

/**
 * The color is resolved once, when the transformation is built, not each time it is applied.
 */
object ColorResolver {
    /**
     * Helper to get a transformation from a color resource
     */
     fun fromColorRes(
        @ColorRes colorRes: Int,
        context: Context
    ): ImageTransformation = ColorFilterTransformation(
        ContextCompat.getColor(context, colorRes)
    )
}
