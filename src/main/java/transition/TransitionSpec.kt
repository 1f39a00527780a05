/*
 * Sealed base that wraps one Transition and gives its subclasses in this package shared building
 * blocks: cached interpolators and fade factories. fadeIn defaults to 200 ms. fadeOut defaults to
 * 150 ms and builds a new AccelerateInterpolator on each call, unlike the shared factor-2 one
 * returned by getAccelerateInterpolator.
 */
package transition

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.transition.Fade
import androidx.transition.Transition

sealed class TransitionSpec(private val transition: Transition) {

    fun getTransition(): Transition {
        return transition
    }

    companion object {

        private val decelerateInterpolator = DecelerateInterpolator()
        private val accelerateInterpolator = AccelerateInterpolator(2F)

        internal fun getDecelerateInterpolator() = decelerateInterpolator
        internal fun getAccelerateInterpolator() = accelerateInterpolator

        fun fadeIn(duration: Long = 200L): Transition =
            Fade(Fade.IN)
                .setDuration(duration)

        fun fadeOut(duration: Long = 150L): Transition =
            Fade(Fade.OUT)
                .setDuration(duration)
                .setInterpolator(AccelerateInterpolator())
    }
}
