/*
 * Shows a row or column of content images beside a text label, keeps as many images as the
 * measured length allows, and sums up the rest as a count. Each measure pass recomputes the
 * allowed image count from the spec size and hides every ImageView past it.
 * setTotalContentServicesCount posts its work, so the label update runs later on the UI thread
 * rather than inside the call. When the total exceeds the allowance, it keeps one slot fewer
 * visible and writes the remaining count into the label.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import app.common.dimenPixelSizeLazy
import app.common.setGoneUnless
import app.ui.binding.SingleTextBinding
import res.DefaultStyleAttrs
import app.res.IntRes
import res.R
import app.res.StringRes
import app.view.ContentTargetsView

class ScreentimeContentCell @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet?, defStyle: Int = DefaultStyleAttrs.screentimeContentCellStyle
) : LinearLayout(context, attrs, defStyle), ContentTargetsView {
    
    /**
     * Collected once, on first use, so ImageViews added after that point are not included.
     */
    private val targetViews by lazy { children.filterIsInstance<ImageView>().toList() }

    override fun getTargets(): List<ImageView> = targetViews
    
    private val contentImageSize: Int by dimenPixelSizeLazy(IntRes.icon_size_mid)
    
    private val contentImageMargin: Int by dimenPixelSizeLazy(IntRes.layout_margin_small)
    
    private val horizontalPadding: Int by dimenPixelSizeLazy(IntRes.layout_padding)
    
    private val verticalPadding: Int by dimenPixelSizeLazy(IntRes.layout_padding_small)
    
    private var numViewsAllowed = 1
        set(value) {
            // Clamped to 1..6, so a measured size of zero still allows one image and a very long
            // cell still allows only six.
            field = value.coerceIn(1, MAX_CONTENT_VIEWS)
        }
    
    private lateinit var binding: SingleTextBinding
    
    init {
        if (!isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.single_text, this).let {
                binding = SingleTextBinding.bind(it)
            }
            updatePadding()
        }
    }
    
    private fun updatePadding() {
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }
    
    private fun hideImagesFrom(index: Int) {
        return children.filterIsInstance<ImageView>().drop(index).forEach { it.setGoneUnless(false) }
    }
    
    private fun SingleTextBinding.updateOverflowLabel(total: Int, container: ScreentimeContentCell) {
        if (total > container.numViewsAllowed) {
            // One slot is given up for the label. With 4 allowed and 10 total, images 0 to 2 stay,
            // index 3 onward is hidden, and the label is formatted with 10 - 3 = 7.
            val shownCount = container.numViewsAllowed - 1
            container.hideImagesFrom(shownCount)
            this.textView.setGoneUnless(true)
            this.textView.text = textView.context.getString(StringRes.bullet_points, total - shownCount)
        }
    }
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Uses the width when horizontal and the height otherwise. For example, 300 px with a 40
        // px image and a 10 px margin gives 300 / 50 = 6 slots, and integer division drops any
        // partial slot.
        val size = (if (orientation == HORIZONTAL) MeasureSpec.getSize(widthMeasureSpec) else MeasureSpec.getSize(
                heightMeasureSpec
        )) / (contentImageSize + contentImageMargin)
        numViewsAllowed = size
        hideImagesFrom(numViewsAllowed)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
    
    override fun setTotalContentServicesCount(total: Int) {
        val binding = binding
        post { binding.updateOverflowLabel(total, this) }
    }
    
    companion object {
        private const val MAX_CONTENT_VIEWS = 6
    }
}
