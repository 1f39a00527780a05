/*
 * Adds to TransitionSpec a second transition, which each subclass exposes through
 * getTransitionSet.
 */
package transition

import androidx.transition.Transition

sealed class BaseTransition(
    transition: Transition
) : TransitionSpec(transition) {

    abstract fun getTransitionSet(): Transition
}
