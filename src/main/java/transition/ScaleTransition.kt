/*
 * A Visibility transition that animates a view's X and Y scale together between a given start
 * scale and 1. The mode passed in decides whether it runs for appearing views, disappearing views,
 * or both.
 */
package transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionValues
import androidx.transition.Visibility

internal class ScaleTransition(mode: Int, private val startScale: Float) : Visibility() {

    init {
        setMode(mode)
    }

    override fun onAppear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        return createScaleAnimator(view, startScale, 1f)
    }

    override fun onDisappear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // Disappearing reverses the range, so with a startScale of 0.98 the view shrinks from 1 to
        // 0.98.
        return createScaleAnimator(view, 1f, startScale)
    }

    private fun createScaleAnimator(view: View?, startScale: Float, endScale: Float): Animator? {
        var animator: ObjectAnimator? = null

        if (view != null) {
            // The scale is set first because the animator holds only end values and takes its
            // start from the view's current scale.
            view.scaleX = startScale
            view.scaleY = startScale
            animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, endScale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, endScale)
            )
        }

        return animator
    }
}
