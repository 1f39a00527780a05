/*
 * A horizontal view that shows a passphrase in a text switcher, so each new value animates in.
 * Callers register word lists with addProvider, and regenerate asks PassphraseGenerator for words
 * within the configured character bounds and joins them. The min and max bounds come from XML
 * attributes, and the minimum is clamped to the maximum.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.common.PassphraseGenerator
import app.res.AnimRes
import app.res.StringIds
import app.res.StyleableRes
import app.ui.binding.TextSwitcherBinding

class WordGeneratorView : LinearLayout
{
    private var maxChars = 0
    var minNumberOfChars = 0

    // The binding must exist before the setter runs; it is only created outside edit mode, so
    // setting text in the layout preview would fail.
    var text: String = ""
        set(text)
        {
            binding.textSwitcher.setText(text)
            field = text
        }

    private val providers = ArrayList<PassphraseGenerator.WordList>()
    private lateinit var binding: TextSwitcherBinding

    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, defStyleAttr = 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)
    {
        orientation = HORIZONTAL

        if (!isInEditMode)
        {
            // Inflate and bind layout
            LayoutInflater.from(context)
                .inflate(StringIds.wordGeneratorView, this)
                .run(TextSwitcherBinding::bind)
                .let { binding = it }

            val array = context.theme.obtainStyledAttributes(attrs, StyleableRes.WordGeneratorView, 0, 0)
            try
            {
                minNumberOfChars = array.getInteger(StyleableRes.WordGeneratorView_minChars, DEFAULT_MIN_CHARS)
                maxChars = array.getInteger(StyleableRes.WordGeneratorView_maxChars, 25)
                // Keeps the minimum from exceeding the maximum; for example, minChars 30 with
                // maxChars 25 becomes 25.
                minNumberOfChars = minNumberOfChars.coerceAtMost(maxChars)
            }
            finally
            {
                array.recycle()
            }

            binding.textSwitcher.apply {
                // With this set to false, the first text shown is not animated; only later changes
                // use the in and out animations.
                setAnimateFirstView(false)
                setInAnimation(context, AnimRes.textIn)
                setOutAnimation(context, AnimRes.textOut)
            }
        }
    }

    fun addProvider(provider: PassphraseGenerator.WordList)
    {
        providers += provider
    }

    fun clearProviders()
    {
        providers.clear()
    }

    fun regenerate()
    {
        // With fewer than two providers the call does nothing, and the current text stays
        // unchanged.
        if (providers.size >= 2)
            // The generated words are joined with an empty separator, so the result is one
            // unbroken string.
            text = PassphraseGenerator
                .generatePassphrase(providers, minNumberOfChars, maxChars)
                .joinToString(separator = "")
    }

    companion object
    {
        const val DEFAULT_MIN_CHARS = 8
    }
}
