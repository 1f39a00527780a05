/*
 * Fills a device orb view by queuing Coil image requests for its orb, category and badge targets.
 * Only the category image gets a color transformation from ColorResolver. The badge goes through
 * bindBadge, which works on any ImageView.
 */
package app.orb

import android.widget.ImageView
import app.image.ColorResolver
import app.model3.DeviceOrb
import coil.Coil
import coil.request.ImageRequest
import com.norrovex.quasar.ui.widget.DeviceOrbView

fun DeviceOrbView.bindDevice(deviceOrb: DeviceOrb?) {
    // A null device returns before any request, so the view keeps whatever images it already
    // shows.
    if (deviceOrb == null) return

    orbTarget.run {
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .data(deviceOrb.orbResId)
                .target(this)
                .build()
        )
    }

    categoryTarget.run {
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .data(deviceOrb.categoryResId)
                .target(this)
                .transformations(ColorResolver.fromColorRes(deviceOrb.categoryTintColor, this@bindDevice.context))
                .build()
        )
    }

    badgeTarget.bindBadge(deviceOrb.badgeResId)
}

fun ImageView.bindBadge(badgeResId: Int?) {
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(badgeResId)
            .target(this)
            .build()
    )
}
