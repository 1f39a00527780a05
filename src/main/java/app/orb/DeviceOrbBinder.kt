/*
 * Sets the view's three image targets from one orb in a single pass. The category icon gets its
 * tint as a color state list made from the orb's color resource.
 */
package app.orb

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.common.setGoneUnless
import app.model3.DeviceOrb
import com.norrovex.quasar.ui.widget.DeviceOrbView

/**
 * Shows [orb] on this view: the orb image, the category icon tinted with the category color, and
 * the badge when the orb has one. A null orb clears the three images.
 */
fun DeviceOrbView.bindOrbView(orb: DeviceOrb?) {
    if (orb == null) {
        orbTarget.setImageDrawable(null)
        categoryTarget.setImageDrawable(null)
        badgeTarget.setImageDrawable(null)
        // A null orb also hides the badge view, so a cleared view shows no badge.
        badgeTarget.setGoneUnless(false)
        return
    }
    orbTarget.setImageResource(orb.orbResId)
    categoryTarget.setImageResource(orb.categoryResId)
    ImageViewCompat.setImageTintList(
        categoryTarget,
        ColorStateList.valueOf(ContextCompat.getColor(context, orb.categoryTintColor)),
    )
    val badge = orb.badgeResId
    if (badge != null) {
        badgeTarget.setImageResource(badge)
    } else {
        // The image is cleared here as well, so a reused view does not keep the badge of a
        // previous orb.
        badgeTarget.setImageDrawable(null)
    }
    badgeTarget.setGoneUnless(badge != null)
}
