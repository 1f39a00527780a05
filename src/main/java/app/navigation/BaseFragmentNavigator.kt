/*
 * Shared base for fragment-scoped navigators: it swaps child fragments into the fragment's
 * container, launches activities from the fragment's context, and resolves back presses.
 * Transitions of pages added to the back stack are pushed onto a stack and replayed on popBack, so
 * going back animates with the same transition. Back handling first asks the parent listener to
 * pop, then falls back to up navigation or the activity's own back press.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.core.app.NavUtils
import androidx.fragment.app.Fragment
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.intent.NavigationHandler
import app.intent.ScreenLifecycle
import navigation.ParentListener
import transition.BaseTransition
import app.res.ViewIds
import app.util.fastLazy
import java.util.Stack

abstract class BaseFragmentNavigator(
    protected val fragment: Fragment,
    protected val parentsListener: ParentListener
) : NavigationHandler, ParentListener, ScreenLifecycle {

    /** The parent these pages are shown in; the same listener as [parentsListener]. */
    protected val parentListener: ParentListener
        get() = parentsListener

    /**
     * Found lazily in the fragment's view; it is null when the fragment has no view, and the
     * transition code then skips animating.
     */
    private val containerView by fastLazy {
        fragment.view?.findViewById<ViewGroup>(ViewIds.childContainer)
    }


    /**
     * Back goes through [handleBack]; navigators with their own back behaviour override this.
     */
    override fun goBack() = handleBack()

    /**
     * Finishing a screen's flow closes its parent.
     */
    override fun finish() = parentsListener.onParentDetached()

    override fun onParentDetached() {
        parentsListener.onParentDetached()
    }

    override fun hasBackStack(): Boolean {
        return fragment.childFragmentManager.backStackEntryCount > 0
    }

    override fun popBack() {
        if (backStack.isNotEmpty()) {
            // The transition has to begin before the pop so the delayed transition captures the
            // view change it causes.
            containerView?.let { TransitionManager.beginDelayedTransition(it, backStack.pop()) }
        }
        fragment.childFragmentManager.popBackStackImmediate()
    }

    protected fun launchActivity(f: (Context) -> Intent?) {
        fragment.context?.let { context ->
            f(context)?.let { context.startActivity(it) }
        }
    }

    protected fun launchActivityAndClose(f: (Context) -> Intent?) {
        launchActivity(f)
        // The parent is detached even when no context was available or no intent was returned.
        parentsListener.onParentDetached()
    }

    override fun navigateToPage(newFragment: Fragment, pageTransition: BaseTransition) {
        // Default implementation does nothing
    }

    override fun onStart() {
        // Default implementation does nothing
    }

    override fun onStop() {
        // Default implementation does nothing
    }

    protected open fun goToChildFragment(
        newFragment: Fragment,
        addToBackStack: Boolean = false,
        transition: BaseTransition? = null
    ) {
        containerView?.let { container ->
            transition?.let {
                TransitionManager.beginDelayedTransition(container, it.getTransitionSet())
                if (addToBackStack) {
                    // Only back-stack pages record their transition, keeping this stack in step
                    // with the entries popBack can undo.
                    backStack.push(it.getTransitionSet())
                }
            }
        }

        val childFragmentManager = fragment.childFragmentManager
        childFragmentManager.beginTransaction().apply {
            replace(ViewIds.childContainer, newFragment)
            if (addToBackStack) {
                // commitNow cannot be combined with addToBackStack, so this path commits and then
                // runs pending transactions to make the replace synchronous as well.
                addToBackStack(null).commit()
                childFragmentManager.executePendingTransactions()
            } else {
                commitNow()
            }
        }
    }


    override fun handleBack() {
        val activity = fragment.activity
        // With a null activity none of the branches matches and the back press is ignored.
        when {
            parentsListener.hasBackStack() -> parentsListener.popBack()
            activity != null && NavUtils.getParentActivityIntent(activity) != null -> NavUtils.navigateUpFromSameTask(activity)
            activity != null -> activity.onBackPressed()
        }
    }

    /**
     * Living in the companion object, the transition stack is shared by every navigator instance.
     */
    companion object {
        // Transitions of pages pushed onto the back stack, replayed when popping
        private val backStack = Stack<Transition>()
    }
}
