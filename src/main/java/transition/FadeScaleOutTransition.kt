/*
 * Provides one transition that fades out, then fades in over 250 ms with the shared accelerating
 * interpolator, and scales appearing views from 0.98 to full size over 200 ms. It has the same
 * parts as FadeScaleInTransition's main transition.
 */
package transition

import androidx.transition.Fade
import androidx.transition.TransitionSet
import androidx.transition.Visibility
import transition.TransitionSpec.Companion.fadeOut
import transition.TransitionSpec.Companion.getAccelerateInterpolator

internal object FadeScaleOutTransition : TransitionSpec(buildFadeScaleOutTransition())

private fun buildFadeScaleOutTransition() = TransitionSet().apply {
    addTransition(fadeOut())
    addTransition(
        Fade(Fade.IN)
            .setDuration(250L)
            .setInterpolator(getAccelerateInterpolator())
    )
    addTransition(
        ScaleTransition(Visibility.MODE_IN, 0.98F)
            .setDuration(200L)
            .setInterpolator(getAccelerateInterpolator())
    )
}
