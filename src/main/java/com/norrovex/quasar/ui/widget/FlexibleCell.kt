/*
 * Lays out a list-style cell from an inflated BadgeCardBinding: a start icon, a first and a second
 * text line, an end text and an end badge, all filled from XML attributes in init. Each text
 * property's setter writes to its view and hides that view when the text is null or blank. In
 * non-marquee mode it also recomputes minHeight from which lines remain visible. Drawable
 * properties hide their ImageView when null. The background follows isClickable, switching between
 * the theme's selectable background and transparent.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.res.Defaults
import app.res.IntRes
import app.res.StringIds
import app.res.StyleableRes
import app.ui.binding.BadgeCardBinding
import app.common.dimenPixelSizeLazy
import app.common.setGoneUnlessBlock
import app.common.setInvisibleUnlessBlock
import app.common.setTextAppearanceCompat
import app.util.fastLazy as simpleLazy

class FlexibleCell(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Resolved from the current theme's selectableItemBackground attribute; resourceId is the
     * drawable that attribute points to.
     */
    private val clickableBackgroundResId by simpleLazy {
        TypedValue().apply { context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true) }.resourceId
    }
    private val transparentColorResId by simpleLazy { android.R.color.transparent }

    /**
     * Assigned only outside edit mode; the text setters and updateMinHeight read it.
     */
    lateinit var binding: BadgeCardBinding

    private val singleLineMinHeight by dimenPixelSizeLazy(IntRes.singleLineMinHeight)
    private val doubleLineMinHeight by dimenPixelSizeLazy(IntRes.doubleLineMinHeight)
    private val defaultHorizontalPadding by dimenPixelSizeLazy(IntRes.defaultHorizontalPadding)
    private val defaultVerticalPadding by dimenPixelSizeLazy(IntRes.defaultVerticalPadding)

    private var useMarquee = false

    var firstLineText: String? = null
        set(value) {
            field = value
            binding.labelView.setTextAndVisibility(value)
        }

    var secondLineText: String? = null
        set(value) {
            field = value
            binding.detailView.setTextAndVisibility(value)
        }

    var endText: String? = null
        set(value) {
            field = value
            binding.valueView.setTextAndVisibility(value)
        }

    private var endDrawable: Drawable? = null
        set(value) {
            field = value
            binding.badgeView.setDrawable(value)
        }

    private var startDrawable: Drawable? = null
        set(value) {
            field = value
            binding.iconView.setDrawable(value)
        }

    init {
        if (!isInEditMode) {
            binding = BadgeCardBinding.bind(LayoutInflater.from(context).inflate(StringIds.flexibleCellLayout, this))

            context.obtainStyledAttributes(attrs, StyleableRes.FlexibleCell, defStyleAttr, 0).apply {
                val horizontalPadding = getDimensionPixelOffset(StyleableRes.FlexibleCell_horizontalPadding, defaultHorizontalPadding)
                val verticalPadding = getDimensionPixelOffset(StyleableRes.FlexibleCell_verticalPadding, defaultVerticalPadding)
                // Read before any text is assigned below, because setTextAndVisibility chooses
                // between invisible and gone from this flag.
                useMarquee = getBoolean(StyleableRes.FlexibleCell_useMarquee, false)

                // Each text appearance falls back to a Defaults style when the attribute is
                // absent.
                binding.labelView.setTextAppearanceCompat(
                    getResourceId(StyleableRes.FlexibleCell_firstLineTextAppearance, Defaults.firstLineTextAppearance)
                )
                binding.detailView.setTextAppearanceCompat(
                    getResourceId(StyleableRes.FlexibleCell_secondLineTextAppearance, Defaults.secondLineTextAppearance)
                )
                binding.valueView.setTextAppearanceCompat(
                    getResourceId(StyleableRes.FlexibleCell_endTextAppearance, Defaults.endTextAppearance)
                )

                // These go through the property setters, so a missing attribute (null) hides its
                // view and, without marquee, also sets minHeight.
                firstLineText = getString(StyleableRes.FlexibleCell_firstLineText)
                secondLineText = getString(StyleableRes.FlexibleCell_secondLineText)
                endText = getString(StyleableRes.FlexibleCell_endText)
                startDrawable = getDrawable(StyleableRes.FlexibleCell_startDrawable)
                endDrawable = getDrawable(StyleableRes.FlexibleCell_endDrawable)

                // Recycled once every value is read; the padding values are already held in
                // locals.
                recycle()

                // The same horizontal padding goes on both sides and the same vertical padding on
                // top and bottom, replacing any padding set from XML.
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            }
            updateBackground()
        }
    }

    private fun ImageView.setDrawable(drawable: Drawable?) {
        setImageDrawable(drawable)
        setGoneUnlessBlock { drawable != null }
    }

    private fun TextView.setTextAndVisibility(value: String?) {
        text = value
        // Blank text keeps its space when useMarquee is set; otherwise it is removed and the height adapts.
        if (useMarquee) setInvisibleUnlessBlock { text != null && text.isNotBlank() }
        else {
            setGoneUnlessBlock { text != null && text.isNotBlank() }
            updateMinHeight()
        }
    }

    /**
     * Keeps the background in step when clickability changes after init.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        updateBackground()
    }

    private fun updateBackground() {
        setBackgroundResource(if (isClickable) clickableBackgroundResId else transparentColorResId)
    }

    /**
     * Exactly one of label and detail visible gives singleLineMinHeight; both visible, or neither,
     * gives doubleLineMinHeight. Example: a first line "Name" with a blank second line is
     * single-line.
     */
    private fun updateMinHeight() {
        binding?.let {
            minHeight = if (it.labelView.isVisible xor it.detailView.isVisible) singleLineMinHeight else doubleLineMinHeight
        }
    }
}
