/*
 * Supplies the device details app bar with its orb, texts, icon and color resources, and flags for
 * which buttons and actions are visible.
 */
package app.model3

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class DeviceDetailsAppBarViewModel(
	val orb: DeviceOrb,
	val nameText: String,
	val statusText: String,
	val pauseText: String,
	@DrawableRes val statusIconResId: Int,
	val isPauseButtonVisible: Boolean,
	val isEditButtonVisible: Boolean,
	val isRemoveActionVisible: Boolean,
	@ColorRes val backgroundColorResId: Int,
	@ColorRes val pauseBackgroundColorResId: Int,
	@ColorRes val editBackgroundColorResId: Int
)
