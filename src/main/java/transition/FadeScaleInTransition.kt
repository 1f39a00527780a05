/*
 * Defines a pair of transitions. The one passed to TransitionSpec fades out, fades in over 250 ms
 * and scales appearing views up from 98 percent over 200 ms. getTransitionSet returns a set with
 * the same fades but no scaling.
 */
package transition

import androidx.transition.Fade
import androidx.transition.TransitionSet
import androidx.transition.Visibility
import transition.TransitionSpec.Companion.fadeOut
import transition.TransitionSpec.Companion.getAccelerateInterpolator

internal object FadeScaleInTransition : BaseTransition(
    buildFadeScaleInTransition()
) {

    private val transitionSet: TransitionSet = buildFadeScaleInEntry()

    override fun getTransitionSet(): TransitionSet = transitionSet
}

/**
 * Built once, when the object is first accessed, and shared by every caller, because
 * getTransitionSet returns this same instance each time.
 */
private fun buildFadeScaleInEntry() = TransitionSet()
    .addTransition(fadeOut())
    .addTransition(
        Fade(Fade.IN)
            .setDuration(250L)
            .setInterpolator(getAccelerateInterpolator())
    )

private fun buildFadeScaleInTransition() = TransitionSet().apply {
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
