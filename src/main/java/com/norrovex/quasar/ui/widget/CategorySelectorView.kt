/*
 * Shows a device category as a title and an orb icon, both inflated into this layout. The orb's
 * background follows the view's activated state and its icon follows the chosen category. The
 * category setter and activation changes both copy the shared orbStyle and rebind the orb, so each
 * keeps the part the other set.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DeviceOrbBinding
import app.category.DeviceCategory
import app.orb.bindOrbView
import app.res.CardConstants
import app.res.DimenRes
import res.LayoutRes
import app.model3.DeviceOrb

class CategorySelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init; the category setter requires it, while refreshOrb does nothing until it
     * exists.
     */
    private var binding: DeviceOrbBinding? = null

    private var orbStyle: DeviceOrb = DeviceOrb(
        orbResId = CardConstants.orbInactive,
        categoryResId = CardConstants.iconOther,
        categoryTintColor = DimenRes.orbAccent
    )

    var category: DeviceCategory = DeviceCategory.OTHER
        set(value) {
            field = value
            binding!!.statusText.setText(value.titleRes)

            // Maps each category to its icon; the when has no else branch, so any new
            // DeviceCategory value needs its own case here.
            val categoryRes = when (value) {
                DeviceCategory.OTHER -> CardConstants.iconOther
                DeviceCategory.COMPUTER -> CardConstants.iconComputer
                DeviceCategory.GAMING -> CardConstants.iconGaming
                DeviceCategory.HOME -> CardConstants.iconHome
                DeviceCategory.MOBILE -> CardConstants.iconMobile
                DeviceCategory.STREAMING -> CardConstants.iconStreaming
            }

            // The positional categoryRes fills categoryResId, the second parameter, and the tint
            // colour is carried over unchanged.
            orbStyle = orbStyle.copy(
                orbResId = if (isActivated) CardConstants.orbActive else CardConstants.orbInactive,
                categoryRes
            )
            binding!!.orbView.bindOrbView(orbStyle)
        }

    init {
        // Inflating with a root attaches the layout to this view and returns it, so the binding
        // looks up this view's children.
        binding = DeviceOrbBinding.bind(
            LayoutInflater.from(context).inflate(
                LayoutRes.categorySelector,
                this,
            )
        )
        refreshOrb()
    }

    private fun refreshOrb() {
        binding?.let { viewBinding ->
            orbStyle = orbStyle.copy(
                orbResId = if (isActivated) CardConstants.orbActive else CardConstants.orbInactive
            )
            viewBinding.orbView.bindOrbView(orbStyle)
        }
    }

    /**
     * Rebinds the orb after the state change so its background matches isActivated.
     */
    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        refreshOrb()
    }
}
