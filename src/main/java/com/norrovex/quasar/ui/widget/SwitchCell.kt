/*
 * A settings row that pairs a title label with a switch, inflated from the switch text layout.
 * Construction binds the layout, sets the minimum height from a dimension resource, and reads the
 * title appearance and text from the SwitchCell attributes. Each of those setters pushes its value
 * straight to the bound text view, so binding must be in place first. In the layout editor nothing
 * is inflated and binding stays unset.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.dimenPixelSizeLazy
import app.common.setTextAppearanceCompat
import app.ui.binding.SwitchTextBinding
import app.res.Defaults
import app.res.IntRes
import res.R
import app.res.StyleableRes

class SwitchCell @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    /** The [String] displayed in this cell's label field. */
    private var titleText: String? = null
        set(value) {
            field = value
            binding.textView.text = value
        }
    
    /**
     * Cached on first access. Reading it or switch before binding is assigned, as happens in edit
     * mode, throws for the uninitialised lateinit.
     */
    val titleTextView by lazy {
        binding.textView
    }
    
    /** A [switchView] that fetches its value lazily the first time it's called. */
    val switch by lazy {
        binding.switchView
    }
    /**
     * The ResId of the appearance of the text in this view's title field.
     */
    @StyleRes
    var titleTextAppearance: Int = Defaults.text_appearance_title2
        set(value) {
            field = value
            binding.textView.setTextAppearanceCompat(value)
        }
    
    /** The default height, in pixels, of this cell. */
    @get:Px
    private val defaultMinHeight: Int by dimenPixelSizeLazy(IntRes.button_min_height)
    
    private lateinit var binding: SwitchTextBinding
    
    init {
        if (!isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.switch_text, this).let {
                binding = SwitchTextBinding.bind(it)
                minimumHeight = defaultMinHeight
                context.obtainStyledAttributes(attrs, StyleableRes.SwitchCell, defStyleAttr, 0)
                        .apply {
                            // Falls back to the same default as the field, but still goes through
                            // the setter, so the appearance is actually applied to the text view.
                            titleTextAppearance =
                                    getResourceId(StyleableRes.SwitchCell_title_textAppearance,
                                            Defaults.text_appearance_title2
                                    )
                            titleText = getString(StyleableRes.SwitchCell_title_text)
                            recycle()
                        }
            }
        }
    }
}
