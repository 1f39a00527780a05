/*
 * Base for activity-level presenters that swap whole screens in the activity's fragment container
 * and decide what back and up do. Screens enter through goToFragment. A screen added to the back
 * stack with a transition records that transition on a stack shared through the companion object,
 * and popFragment replays the newest recorded one before popping. Back and up pop the back stack
 * while it has entries and the fragment manager has not saved state; otherwise they leave through
 * the activity.
 */
package app.navigation

import android.view.ViewGroup
import androidx.core.app.NavUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.res.ViewIds
import app.util.fastLazy as simpleLazy
import app.intent.NavigationHandler
import com.norrovex.quasar.navigator.NavigatorListener
import com.norrovex.quasar.ui.activity.BaseActivity
import transition.BaseTransition
import java.util.Stack

abstract class BaseActivityPresenter(protected val activity: BaseActivity) : NavigationHandler,
    NavigatorListener {
    /**
     * Looked up only when a transition first needs it as the scene root.
     */
    private val rootView: ViewGroup by simpleLazy {
        activity.findViewById<ViewGroup>(ViewIds.fragmentContainer)
    }

    override fun goBack() = navigateBack()

    override fun finish() = finishActivity()

    override fun finishActivity() {
        activity.finish()
    }

    protected open fun goToFragment(
        fragment: Fragment,
        addToBackStack: Boolean = false,
        pageTransition: BaseTransition? = null
    ) {
        // The delayed transition has to begin before the replace so that the container change is
        // captured and animated.
        if (pageTransition != null) {
            TransitionManager.beginDelayedTransition(this.rootView, pageTransition.getTransition())
            if (addToBackStack) {
                fwdTransition.push(pageTransition.getTransitionSet())
            }
        }
        val supportFragManager: FragmentManager = activity.supportFragmentManager
        val transaction = supportFragManager.beginTransaction()
        transaction.replace(ViewIds.fragmentContainer, fragment)
        if (addToBackStack) {
            // commitNow cannot be combined with a back stack entry, so this commits and then runs
            // the pending transaction at once to get the same synchronous result.
            transaction.addToBackStack(null).commit()
            supportFragManager.executePendingTransactions()
        } else {
            transaction.commitNow()
        }
    }

    override fun hasBackStack(): Boolean {
        return activity.supportFragmentManager.backStackEntryCount > 0
    }

    override fun navigateUp() {
        val supportFragManager: FragmentManager = activity.supportFragmentManager
        // Popping the back stack after state is saved would throw, so that case goes up to the
        // parent activity instead, or to the activity's default back handling when no parent is
        // declared.
        if (!supportFragManager.isStateSaved && supportFragManager.backStackEntryCount > 0) {
            popFragment()
        } else {
            val parentActivityIntent = NavUtils.getParentActivityIntent(activity)
            if (parentActivityIntent != null) {
                NavUtils.navigateUpFromSameTask(activity)
            } else {
                activity.callSuperBackPressed()
            }
        }
    }

    override fun navigateBack() {
        val supportFragManager: FragmentManager = activity.supportFragmentManager
        if (!supportFragManager.isStateSaved && supportFragManager.backStackEntryCount > 0) {
            popFragment()
        } else {
            activity.callSuperBackPressed()
        }
    }

    override fun goToNewFragment(newFragment: Fragment, pageTransition: BaseTransition) {
        goToFragment(newFragment, true, pageTransition)
    }

    override fun popBack() {
        popFragment()
    }

    /**
     * A screen closing its parent finishes this activity.
     */
    override fun onParentDetached() = finishActivity()

    override fun navigateToPage(newFragment: Fragment, pageTransition: BaseTransition) =
        goToNewFragment(newFragment, pageTransition)

    override fun handleBack() = navigateBack()

    private fun popFragment() {
        if (fwdTransition.isNotEmpty()) {
            TransitionManager.beginDelayedTransition(this.rootView, fwdTransition.pop())
        }
        activity.supportFragmentManager.popBackStack()
    }

    companion object {
        // Transitions to replay when back-stack entries are popped.
        private val fwdTransition: Stack<Transition> = Stack()
    }
}
