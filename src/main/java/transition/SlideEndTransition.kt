/*
 * Same shape as the bottom slide pair, but along the end edge, which follows layout direction. The
 * main transition fades out over the default 150 ms and slides appearing views in from the end
 * over 200 ms. getTransitionSet slides disappearing views out toward the end over 150 ms with
 * deceleration and fades in over the default 200 ms.
 */
package transition

import android.view.Gravity
import androidx.transition.Slide
import androidx.transition.TransitionSet
import androidx.transition.Visibility
import transition.TransitionSpec.Companion.fadeIn
import transition.TransitionSpec.Companion.fadeOut
import transition.TransitionSpec.Companion.getDecelerateInterpolator

internal object SlideEndTransition : BaseTransition(buildSlideEndExitTransition()) {

    private val transitionSet: TransitionSet = buildSlideEndEntry()

    override fun getTransitionSet(): TransitionSet = transitionSet
}

private fun buildSlideEndEntry() = TransitionSet()
    .addTransition(
        Slide(Gravity.END).apply {
            setMode(Visibility.MODE_OUT)
            setDuration(150L)
        }
            .setInterpolator(getDecelerateInterpolator())
    )
    .addTransition(fadeIn())

private fun buildSlideEndExitTransition() = TransitionSet()
    .addTransition(fadeOut())
    .addTransition(
        Slide(Gravity.END).apply {
            setMode(Visibility.MODE_IN)
            setDuration(200L)
        }
    )
