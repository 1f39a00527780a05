/*
 * Pairs two transitions along the bottom edge. The one given to TransitionSpec fades out over 50
 * ms and slides appearing views in from the bottom over 200 ms. getTransitionSet instead slides
 * disappearing views toward the bottom over 150 ms with deceleration, while fading in over 300 ms.
 */
package transition

import android.view.Gravity
import androidx.transition.Slide
import androidx.transition.TransitionSet
import androidx.transition.Visibility
import transition.TransitionSpec.Companion.fadeIn
import transition.TransitionSpec.Companion.fadeOut
import transition.TransitionSpec.Companion.getDecelerateInterpolator

internal object SlideBottomTransition : BaseTransition(buildSlideBottomExitTransition()) {

    private val transitionSet: TransitionSet = buildSlideBottomEntry()

    override fun getTransitionSet(): TransitionSet = transitionSet
}

private fun buildSlideBottomEntry() = TransitionSet()
    .addTransition(
        Slide(Gravity.BOTTOM).apply {
            setMode(Visibility.MODE_OUT)
            setDuration(150L)
        }
            .setInterpolator(getDecelerateInterpolator())
    )
    .addTransition(
        fadeIn(300L)
    )

private fun buildSlideBottomExitTransition() = TransitionSet()
    .addTransition(fadeOut(50L))
    .addTransition(
        Slide(Gravity.BOTTOM).apply {
            setMode(Visibility.MODE_IN)
            setDuration(200L)
        }
    )
