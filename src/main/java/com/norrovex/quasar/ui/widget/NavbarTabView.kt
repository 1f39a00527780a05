/*
 * A navigation-bar tab that inflates the badge item layout into itself and fills its label and
 * icon from the Navbar styled attributes. Title and icon go through delegates that reach the views
 * through the titleView and iconView getters, so binding must be set before either is touched.
 * Toggling activation recolours the label and re-tints the icon, looking each colour up in its own
 * colour state list by the view's drawable state.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.colorStateListLazy
import app.common.setGoneUnless
import app.common.tintDrawable
import app.ui.binding.BadgeItemBinding
import app.delegate.ImageViewDelegate
import app.delegate.LazyViewDelegate
import app.res.DimenRes
import res.R
import app.res.StyleableRes

internal class NavbarTabView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    private val iconDelegate = ImageViewDelegate { iconView }
    var icon: Drawable? by iconDelegate
    
    /**
     * Built by colorStateListLazy from a default and an activated resource, and used only to tint
     * the icon.
     */
    private val colorStateListDelegate = colorStateListLazy(
            default = DimenRes.unactivated_white,
            activated = DimenRes.activated_green
    )
    private val colorStateList: ColorStateList by colorStateListDelegate
    
    private val textColorStateListDelegate = colorStateListLazy(
            default = DimenRes.unactivated_grey,
            activated = DimenRes.text_activated_green
    )
    private val textColorStateList: ColorStateList by textColorStateListDelegate
    
    private var binding: BadgeItemBinding
    
    private var title: String? by LazyViewDelegate { titleView }
    private val titleView: TextView
        get() {
            return binding.labelText
        }
    
    private val iconView: ImageView
        get() {
            return binding.iconImage
        }
    
    var showBadge: Boolean = false
        set(value) {
            field = value
            binding.badge.setGoneUnless(value)
        }
    
    
    init {
        // Inflating with this view as root attaches the layout and returns this view, so the
        // binding comes from the tab itself; it must run before title and icon below, since both
        // resolve their views through it.
        binding = BadgeItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.badge_item, this))
        context.obtainStyledAttributes(attrs, StyleableRes.Navbar, defStyleAttr, 0).apply {
            title = getString(StyleableRes.Navbar_title)
            icon = getDrawable(StyleableRes.Navbar_icon)
        }
    }
    
    override fun setActivated(activated: Boolean) {
        // May run during construction, before binding is assigned.
        @Suppress("SENSELESS_COMPARISON")
        if (binding == null) {
            return
        }
        // super runs first, so drawableState below already reflects the new activated flag when
        // both colours are looked up.
        super.setActivated(activated)
        titleView.setTextColor(textColorStateList.getColorForState(drawableState, textColorStateList.defaultColor))
        icon = icon?.tintDrawable(colorStateList.getColorForState(drawableState, colorStateList.defaultColor))
    }
}
