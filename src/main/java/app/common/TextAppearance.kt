/*
 * Reads text styling from a view's textAppearance attribute into an immutable value with defaults.
 * fromAttributes resolves the textAppearance style resource from an AttributeSet and passes it to
 * fromStyleRes, or returns all defaults when none is set. fromStyleRes reads the sorted ATTRIBUTES
 * from that style into a mutable Builder, overwriting a default only when the style supplies a
 * usable value, and then builds the result. Each TypedArray it obtains is recycled in a finally
 * block.
 */
package app.common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet

data class TextAppearance(
    val textColorStateList: ColorStateList = DEFAULT_TEXT_COLOR,
    val textHighlightColorInt: Int = android.graphics.Color.BLACK,
    val textHintColorStateList: ColorStateList = DEFAULT_TEXT_COLOR,
    val textLinkColorStateList: ColorStateList = DEFAULT_TEXT_COLOR,
    val typeface: Typeface = DEFAULT_TYPEFACE,
    val textSize: Float = 12f,
    val letterSpacing: Float = 0.0f,
) {
    companion object {

        private val DEFAULT_TEXT_COLOR = ColorStateList.valueOf(android.graphics.Color.BLACK)
        private val DEFAULT_TYPEFACE = Typeface.DEFAULT

        // obtainStyledAttributes expects the attribute ids in ascending order.
        private val ATTRIBUTES = listOf(
            android.R.attr.textColor,
            android.R.attr.textColorHighlight,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.typeface,
            android.R.attr.textSize,
            android.R.attr.fontFamily,
        ).let {
            // letterSpacing is appended after the list is built, and the sort that follows still
            // places it in ascending id order with the rest.
            it + android.R.attr.letterSpacing
        }.sorted().toIntArray()

        fun fromAttributes(
            context: Context,
            attributeSet: AttributeSet?,
        ): TextAppearance {
            // The array holds a single attribute, so its value sits at index 0.
            val textAppearanceAttributes = context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.textAppearance))

            // The finally block recycles the TypedArray even if reading the id throws.
            val textAppearanceStyleRes = try {
                textAppearanceAttributes.getResourceId(0, 0)
            } finally {
                textAppearanceAttributes.recycle()
            }.takeIf { it != 0 }

            // A resource id of 0 means no textAppearance was set; takeIf turns it into null, which
            // selects the all-default value.
            return if (textAppearanceStyleRes != null) {
                fromStyleRes(context, textAppearanceStyleRes)
            } else {
                TextAppearance()
            }
        }

        fun fromStyleRes(context: Context, styleRes: Int): TextAppearance {
            val builder = Builder()
            // The same sorted array is passed here and iterated below, so each index i lines up
            // with its attribute in the TypedArray.
            val styleAttributes = context.obtainStyledAttributes(styleRes, ATTRIBUTES)
            try {
                // android.R.attr.typeface has no branch in this when, so builder.typeface changes
                // only through fontFamily.
                ATTRIBUTES.forEachIndexed { i, attribute ->
                    when (attribute) {
                        android.R.attr.textColor -> {
                            // A null result means the style does not set this color, so the
                            // default black list is kept.
                            val colorStateList = styleAttributes.getColorStateList(i)
                            if (colorStateList != null) {
                                builder.textColorStateList = colorStateList
                            }
                        }
                        android.R.attr.textColorHighlight -> {
                            // The current builder value is the fallback, so an unset highlight
                            // color stays black.
                            builder.textHighlightColor = styleAttributes.getColor(i, builder.textHighlightColor)
                        }
                        android.R.attr.textColorHint -> {
                            val colorStateList = styleAttributes.getColorStateList(i)
                            if (colorStateList != null) {
                                builder.textHintColorStateList = colorStateList
                            }
                        }
                        android.R.attr.textColorLink -> {
                            val colorStateList = styleAttributes.getColorStateList(i)
                            if (colorStateList != null) {
                                builder.textLinkColorStateList = colorStateList
                            }
                        }
                        android.R.attr.textSize -> {
                            // The size is converted to whole pixels; a result of 0 is treated as
                            // unset and keeps the 12f default.
                            val textSize = styleAttributes.getDimensionPixelSize(i, 0).toFloat()
                            if (textSize != 0f) {
                                builder.textSize = textSize
                            }
                        }
                        android.R.attr.letterSpacing -> {
                            // Falls back to the current value, so an unset letterSpacing stays
                            // 0.0f.
                            builder.letterSpacing = styleAttributes.getFloat(i, builder.letterSpacing)
                        }
                        android.R.attr.fontFamily -> {
                            // When resolveTypeface yields null, the previous typeface is kept.
                            builder.typeface = styleAttributes.resolveTypeface(context, i) ?: builder.typeface
                        }
                    }
                }
            } finally {
                // Recycling sits in finally so the TypedArray is released even if reading an
                // attribute throws.
                styleAttributes.recycle()
            }

            return builder.build()
        }
    }

    /**
     * Mutable mirror of TextAppearance with the same defaults, filled one attribute at a time;
     * textHighlightColor maps to textHighlightColorInt in build.
     */
    private class Builder(
        var textColorStateList: ColorStateList = DEFAULT_TEXT_COLOR,
        var textHighlightColor: Int = android.graphics.Color.BLACK,
        var textHintColorStateList: ColorStateList = DEFAULT_TEXT_COLOR,
        var textLinkColorStateList: ColorStateList = DEFAULT_TEXT_COLOR,
        var typeface: Typeface = DEFAULT_TYPEFACE,
        var textSize: Float = 12f,
        var letterSpacing: Float = 0.0f,
    ) {
        fun build() = TextAppearance(
            textColorStateList = textColorStateList,
            textHighlightColorInt = textHighlightColor,
            textHintColorStateList = textHintColorStateList,
            textLinkColorStateList = textLinkColorStateList,
            typeface = typeface,
            textSize = textSize,
            letterSpacing = letterSpacing,
        )
    }
}
