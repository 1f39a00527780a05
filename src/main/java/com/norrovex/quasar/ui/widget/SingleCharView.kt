/*
 * A text view that shows at most one character of a code input and restyles itself for three
 * states: error, empty and filled. Every setter that holds state, including the character and the
 * error flag, goes through setAndUpdate, which applies the change and then sets background, text
 * appearance and text again in one place. Resource ids start from fixed defaults and may be
 * replaced by the SingleCharInputView attributes during construction, and each replacement
 * triggers a restyle.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.common.setTextAppearanceCompat
import app.res.CardConstants
import app.res.Defaults
import app.res.StyleableRes

class SingleCharView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), CodeInputController.CharChanger {
    
    /** The character that is currently displayed in this view. */
    private var currentChar: Char? = null
    
    /**
     * Governs which of the two flavors of many properties are displayed
     * on this view.
     */
    private var displayError: Boolean = false

    /**
     * The error flag takes priority over the character: while it is set, the error background and
     * appearance are used even when a character is present.
     */
    override fun setDisplayError(show: Boolean) = setAndUpdate { displayError = show }
    var normalBackgroundDrawableResId: Int = CardConstants.code_input_single_char_background
        set(value) = setAndUpdate { field = value }
    var errorBackgroundDrawableResId: Int = CardConstants.code_input_error_char_background
        set(value) = setAndUpdate { field = value }
    var emptyBackgroundDrawableResId: Int = CardConstants.code_input_empty_char_background
        set(value) = setAndUpdate { field = value }
    var normalTextAppearanceResId: Int = Defaults.text_appearance_normal
        set(value) = setAndUpdate { field = value }
    var errorTextAppearanceResId: Int = Defaults.text_appearance_error
        set(value) = setAndUpdate { field = value }
    
    /** An allocated [StringBuilder] used to update the text content of this view. */
    private val textBuilder = StringBuilder()
    
    init {
        if (!isInEditMode) {
            // Skipped in the layout editor, so previews keep the defaults. Each getResourceId call
            // falls back to the field's current value when the attribute is absent.
            context.obtainStyledAttributes(attrs, StyleableRes.SingleCharInputView).apply {
                normalBackgroundDrawableResId =
                        getResourceId(StyleableRes.SingleCharInputView_onNormalBackgroundDrawableResId,
                                normalBackgroundDrawableResId
                        )
                errorBackgroundDrawableResId =
                        getResourceId(StyleableRes.SingleCharInputView_onErrorBackgroundDrawableResId,
                                errorBackgroundDrawableResId
                        )
                emptyBackgroundDrawableResId =
                        getResourceId(StyleableRes.SingleCharInputView_onEmptyBackgroundDrawableResId,
                                emptyBackgroundDrawableResId
                        )
                normalTextAppearanceResId =
                        getResourceId(StyleableRes.SingleCharInputView_onNormalTextAppearanceResId,
                                normalTextAppearanceResId
                        )
                errorTextAppearanceResId =
                        getResourceId(StyleableRes.SingleCharInputView_onErrorTextAppearanceResId,
                                errorTextAppearanceResId
                        )
                recycle()
            }
        }
    }
    
    override var char: Char?
        get() = currentChar
        set(char) = setAndUpdate {
        currentChar = char
        // The builder is cleared and reused, so the text holds zero characters for null and
        // exactly one otherwise.
        textBuilder.setLength(0)
        char?.let { textBuilder.append(it) }
    }
    
    
    /**
     * Runs `block`, then updates this view's background, text appearance and text
     * to reflect `currentChar` and `displayError`.
     */
    private fun setAndUpdate(block: () -> Unit) {
        block()
        // Checked in order: error, then empty, then filled. The empty branch changes only the
        // background, so the text appearance from the previous state stays in place.
        if (displayError) {
            setBackgroundResource(errorBackgroundDrawableResId)
            setTextAppearanceCompat(errorTextAppearanceResId)
        } else if (char == null) {
            setBackgroundResource(emptyBackgroundDrawableResId)
        } else {
            setBackgroundResource(normalBackgroundDrawableResId)
            setTextAppearanceCompat(normalTextAppearanceResId)
        }
        // The text is set again on every call, even when only a resource id changed.
        setText(textBuilder)
    }
}
