/*
 * Collapsible app bar for a device details screen: it binds a DeviceDetailsAppBarViewModel into
 * its header views, routes button, navigation and menu clicks to an ActionListener, and restyles
 * itself while it scrolls. offsetListener is built with this view as its AppBarScrollListener and
 * is registered on the bar only while the view is attached to a window, and onScroll is that
 * listener's callback. onScroll fades the content layout, swaps the back and delete icons between
 * tinted and plain drawables, and puts the name into the collapsed title only in the COLLAPSED
 * state. The binding is created in init, before any setter or callback uses it.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.common.drawableLazy
import app.common.setBackgroundColorRes
import app.common.setGoneUnless
import app.common.tintedDrawableLazy
import app.model3.DeviceDetailsAppBarViewModel
import app.orb.bindOrbView
import app.res.CardConstants
import app.res.DimenRes
import app.res.StringIds
import app.res.StyleIds
import app.res.ViewIds
import app.ui.binding.CollapsingDeviceBinding
import com.google.android.material.appbar.AppBarLayout

class DeviceDetailsAppBar(
    context: Context,
    attrs: AttributeSet?
) : AppBarLayout(context, attrs), AppBarOffsetListener.AppBarScrollListener {

    private val offsetListener = AppBarOffsetListener(this)
    private val interpolator = AccelerateDecelerateInterpolator()

    private val collapsedBackDrawable by drawableLazy(CardConstants.backIcon)
    private val expandedBackDrawable by tintedDrawableLazy(CardConstants.backIcon, DimenRes.expandedIconTint)
    private val collapsedDeleteDrawable by drawableLazy(CardConstants.deleteIcon)
    private val expandedDeleteDrawable by tintedDrawableLazy(CardConstants.deleteIcon, DimenRes.expandedIconTint)

    /**
     * Last state seen by onScroll; because it starts at EXPANDED, a first EXPANDED callback leaves
     * the title untouched.
     */
    private var appBarState: AppBarOffsetListener.AppBarState? = AppBarOffsetListener.AppBarState.EXPANDED
    /**
     * Last icon passed to setNavigationIcon, compared against so that repeated scroll callbacks do
     * not reassign the same icon.
     */
    private var navigationIcon: Drawable? = null

    var viewModel: DeviceDetailsAppBarViewModel? = null
        set(value) {
            field = value
            binding.apply {
                orbView.bindOrbView(value?.orb)
                avatar.setGoneUnless(value?.orb != null)
                titleText.text = value?.nameText
                statusText.text = value?.statusText
                primaryButton.text = value?.pauseText
                value?.let { statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(it.statusIconResId, 0, 0, 0) }
                primaryButton.setGoneUnless(value?.isPauseButtonVisible ?: false)
                secondaryButton.setGoneUnless(value?.isEditButtonVisible ?: false)
                // The delete item comes from the menu inflated in init; if it cannot be found, the
                // assignment is skipped.
                toolbar.menu?.findItem(ViewIds.deleteItem)?.isVisible =
                    value?.isRemoveActionVisible ?: false
                value?.let {
                    contentLayout.setBackgroundColorRes(it.backgroundColorResId)
                    primaryButton.setBackgroundColorRes(it.pauseBackgroundColorResId)
                    secondaryButton.setBackgroundColorRes(it.editBackgroundColorResId)
                }
            }
        }

    var listener: ActionListener? = null
        set(value) {
            // Every assignment reinstalls all four click handlers around the new value; after
            // setting null the handlers stay installed but call nothing.
            field = value
            binding.apply {
                primaryButton.setOnClickListener { notifyPauseClick(value, it) }
                secondaryButton.setOnClickListener { notifyEditClick(value, it) }
                toolbar.setNavigationOnClickListener { notifyBackClick(value, it) }
                toolbar.setOnMenuItemClickListener { notifyDeleteClick(value, it) }
            }
        }

    private lateinit var binding: CollapsingDeviceBinding

    init {
        binding = CollapsingDeviceBinding.bind(
            LayoutInflater.from(context).inflate(StringIds.deviceDetailsAppBar, this)
        )
        binding.toolbar.apply {
            inflateMenu(StyleIds.deviceDetailsMenu)
            // Starts with the tinted back icon, matching the EXPANDED state that appBarState
            // starts in.
            setNavigationIcon(expandedToolbarBackDrawable)
        }
    }

    private fun notifyBackClick(listener: ActionListener?, view: View) {
        listener?.onBackClick()
    }

    private fun notifyEditClick(listener: ActionListener?, view: View) {
        listener?.onEditClick()
    }

    private fun notifyPauseClick(listener: ActionListener?, view: View) {
        listener?.onPauseClick()
    }

    /**
     * Returns true, marking the click as handled, only for the delete item; any other item returns
     * false.
     */
    private fun notifyDeleteClick(listener: ActionListener?, item: MenuItem): Boolean {
        return if (item.itemId == ViewIds.deleteItem) {
            listener?.onDeleteClick()
            true
        } else {
            false
        }
    }

    private val collapsedToolbarBackDrawable: Drawable?
        get() = collapsedBackDrawable

    private val collapsedToolbarDeleteDrawable: Drawable?
        get() = collapsedDeleteDrawable

    private val deleteMenuItem: MenuItem?
        get() = binding.toolbar.menu?.findItem(ViewIds.deleteItem)

    private val expandedToolbarBackDrawable: Drawable?
        get() = expandedBackDrawable

    private val expandedToolbarDeleteDrawable: Drawable?
        get() = expandedDeleteDrawable

    private fun setNavigationIcon(value: Drawable?) {
        // Only touch the toolbar when the icon actually changes
        if (navigationIcon != value) {
            binding.toolbar.navigationIcon = value
        }
        navigationIcon = value
    }

    override fun onScroll(
        fraction: Float,
        appBarState: AppBarOffsetListener.AppBarState?,
        offsetY: Int,
        scrollRange: Int
    ) {
        // The collapsed title changes only when the state changes, not on every offset. It shows
        // titleText's text when COLLAPSED and is cleared in every other state, including null.
        if (this.appBarState != appBarState) {
            binding.apply {
                collapsingToolbar.title = when (appBarState) {
                    AppBarOffsetListener.AppBarState.COLLAPSED -> titleText.text
                    else -> null
                }
            }
            this.appBarState = appBarState
        }

        // Inverts fraction and eases it, so mappedFraction goes from 1 down to 0 as fraction goes
        // from 0 to 1. Example: fraction 0 gives 1, so full opacity and tinted icons; fraction 0.5
        // gives 0.5, which is below 0.6, so the plain icons are already in use.
        val mappedFraction = interpolator.getInterpolation(1F - fraction)
        binding.contentLayout.alpha = mappedFraction
        setNavigationIcon(
            when {
                mappedFraction < 0.6F -> collapsedToolbarBackDrawable
                else -> expandedToolbarBackDrawable
            }
        )
        // Uses the same 0.6 threshold as the back icon so the two icons switch together; nothing
        // happens if the delete item is missing.
        deleteMenuItem?.icon =
            when {
                mappedFraction < 0.6F -> collapsedToolbarDeleteDrawable
                else -> expandedToolbarDeleteDrawable
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration lasts from attach to detach, so offset callbacks only arrive while the view
        // is in a window.
        addOnOffsetChangedListener(offsetListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnOffsetChangedListener(offsetListener)
    }

    interface ActionListener {
        fun onEditClick()

        fun onPauseClick()

        fun onDeleteClick()

        fun onBackClick()
    }

    companion object {
        const val maxMenuItems = 8
    }
}
