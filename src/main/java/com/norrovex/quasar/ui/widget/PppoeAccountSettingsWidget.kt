package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.common.setGoneUnless
import app.common.setHintText
import app.ui.binding.TextInputPairBinding
import res.R
import app.view.ShareView

/**
 * Pair of PPPoE username (first) and password (second) inputs; showTitle puts its text into the
 * password field's error slot, not a title.
 */
class PppoeAccountSettingsWidget constructor(
        context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs), ShareView {
    
    private lateinit var binding: TextInputPairBinding
    
    override fun showShareContent(first: String?, second: String?) {
        binding.firstLayout.setHintText(first)
        binding.secondLayout.setHintText(second)
    }
    
    override fun showError(error: String?) {
        binding.firstLayout.error = error
    }
    
    override fun showTitle(title: String?) {
        binding.secondLayout.error = title
    }
    
    override fun showShareSheet() {
        // Share visibility toggles this whole widget between visible and gone.
        setGoneUnless(true)
    }
    
    override fun hideShare() {
        setGoneUnless(false)
    }
    
    /**
     * In the layout editor nothing is inflated, so binding stays uninitialised and every ShareView
     * call would throw.
     */
    init {
        if (isInEditMode.not()) {
            LayoutInflater.from(context).inflate(R.layout.text_input_pair, this).let {
                binding = TextInputPairBinding.bind(it)
                orientation = VERTICAL
                // Each layout takes the typeface of the other pair's input.
                binding.firstLayout.typeface = binding.secondInput.typeface
                binding.secondLayout.typeface = binding.firstInput.typeface
            }
        }
    }
}
