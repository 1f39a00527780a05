/*
 * Stacks three images, an orb, a category icon and a badge, and sizes all three for either a list
 * row or a header. The size comes from a styled attribute read once in the constructor. setSize
 * applies it by writing fixed pixel diameters from dimension resources into each image's layout
 * params. Callers reach the images through orbTarget, categoryTarget and badgeTarget.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.dimenPixelSizeLazy
import app.res.IntRes
import app.res.StringIds
import app.res.StyleableRes
import app.ui.binding.ThreeImageBinding

class DeviceOrbView : ConstraintLayout {

    private val orbListDiameterRes by dimenPixelSizeLazy(IntRes.orbListDiameter)
    private val orbHeaderDiameterRes by dimenPixelSizeLazy(IntRes.orbHeaderDiameter)
    private val orbBadgeListDiameterRes by dimenPixelSizeLazy(IntRes.orbBadgeListDiameter)
    private val orbBadgeHeaderDiameterRes by dimenPixelSizeLazy(IntRes.orbBadgeHeaderDiameter)
    private val orbCategoryListDiameterRes by dimenPixelSizeLazy(IntRes.orbCategoryListDiameter)
    private val orbCategoryHeaderDiameterRes by dimenPixelSizeLazy(IntRes.orbCategoryHeaderDiameter)

    private var size = OrbSize.LIST
    private var binding: ThreeImageBinding? = null

    /**
     * These getters assert binding with !!; the constructor assigns it before reading attributes,
     * so it is set once the view exists.
     */
    val badgeTarget: ImageView get() = binding!!.thirdImage

    val categoryTarget: ImageView get() = binding!!.secondImage

    val orbTarget: ImageView get() = binding!!.firstImage

    /**
     * JvmOverloads also generates a two-argument constructor with defStyleAttr 0, which is the
     * form used when the view is inflated from XML.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        binding = ThreeImageBinding.bind(
            LayoutInflater.from(context).inflate(StringIds.deviceOrbView, this)
        )
        // The attribute defaults to 0, so an unset size gives LIST; the typed array is recycled
        // right after this single read.
        context.obtainStyledAttributes(attrs, StyleableRes.deviceOrbView, defStyleAttr, 0).apply {
            setSize(OrbSize.fromCode(getInt(StyleableRes.deviceOrbViewSize, 0)))
            recycle()
        }
    }

    private fun getOrbBadgeHeaderDiameter() = orbBadgeHeaderDiameterRes

    private fun getOrbBadgeListDiameter() = orbBadgeListDiameterRes

    private fun getOrbCategoryHeaderDiameter() = orbCategoryHeaderDiameterRes

    private fun getOrbCategoryListDiameter() = orbCategoryListDiameterRes

    private fun getOrbHeaderDiameter() = orbHeaderDiameterRes

    private fun getOrbListDiameter() = orbListDiameterRes

    /**
     * Writes width and height straight into each image's existing layout params, with the same
     * value for both so every image stays square. An image without layout params is skipped. It
     * runs in the constructor after binding is set.
     */
    private fun setSize(value: OrbSize) {
        size = value
        binding?.apply {
            when (value) {
                OrbSize.LIST -> {
                    firstImage.layoutParams?.run {
                        height = getOrbListDiameter()
                        width = getOrbListDiameter()
                    }
                    thirdImage.layoutParams?.run {
                        height = getOrbBadgeListDiameter()
                        width = getOrbBadgeListDiameter()
                    }

                    secondImage.layoutParams?.run {
                        height = getOrbCategoryListDiameter()
                        width = getOrbCategoryListDiameter()
                    }
                }
                OrbSize.HEADER -> {
                    firstImage.layoutParams?.run {
                        height = getOrbHeaderDiameter()
                        width = getOrbHeaderDiameter()
                    }
                    thirdImage.layoutParams?.run {
                        height = getOrbBadgeHeaderDiameter()
                        width = getOrbBadgeHeaderDiameter()
                    }

                    secondImage.layoutParams?.run {
                        height = getOrbCategoryHeaderDiameter()
                        width = getOrbCategoryHeaderDiameter()
                    }
                }
            }
        }
    }

    /**
     * code is the integer held by the styled size attribute: 0 for LIST, 1 for HEADER.
     */
    private enum class OrbSize(private val code: Int) {
        LIST(0),
        HEADER(1);

        companion object {
            // Any code other than HEADER's falls back to LIST
            fun fromCode(code: Int): OrbSize {
                // Example: 1 gives HEADER, while 0, 2 or -1 give LIST.
                return when (code) {
                    HEADER.code -> HEADER
                    else -> LIST
                }
            }
        }
    }
}
