/*
 * Callback contract from child navigators up to their parent. navigate only forwards to
 * navigateToPage, so an implementer overrides navigateToPage alone. Because Kotlin forbids
 * overrides from restating default arguments, SlideEndTransition stays the default in every
 * implementation.
 */
package navigation

import androidx.fragment.app.Fragment
import transition.BaseTransition
import transition.SlideEndTransition

/**
 * The parent of a screen's navigator: an activity navigator or a fragment navigator hosting child
 * pages. Child navigators ask it to show pages, pop its back stack, handle back and close it.
 */
interface ParentListener {
    /** Closes the parent, as after starting another activity in its place. */
    fun onParentDetached()

    fun hasBackStack(): Boolean

    /**
     * hasBackStack lets callers check first; popping an empty stack is left to the implementer.
     */
    fun popBack()

    /** Shows [newFragment] as a new page; pages slide in from the end unless told otherwise. */
    fun navigateToPage(newFragment: Fragment, pageTransition: BaseTransition = SlideEndTransition)

    /** Shows [fragment] as a new page, as [navigateToPage] does. */
    fun navigate(fragment: Fragment, transition: BaseTransition = SlideEndTransition) =
        navigateToPage(fragment, transition)

    fun handleBack()
}
