package app.navigation

import android.view.ViewGroup
import androidx.core.app.i_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.res.ViewIds
import app.util.simpleLazy
import app.intent.NavigationHandler
import com.norrovex.quasar.navigator.NavigatorListener
import com.norrovex.quasar.ui.activity.BaseActivity
import transition.BaseTransition
import java.util.Stack

abstract class BaseActivityPresenter(private val activity: BaseActivity) : NavigationHandler,
    NavigatorListener {
    /**
     * The container is looked up once, on first transition.
     */
    private val rootView: ViewGroup by simpleLazy {
        activity.findViewById<ViewGroup>(ViewIds.fragmentContainer)
    }

    protected fun getActivity(): BaseActivity = activity

    override fun finishActivity() {
        activity.finish()
    }

    protected open fun goToFragment(
        fragment: Fragment,
        addToBackStack: Boolean = false,
        pageTransition: BaseTransition? = null
    ) {
        if (pageTransition != null) {
            TransitionManager.beginDelayedTransition(this.rootView, pageTransition.transition)
            if (addToBackStack) {
                // Only back-stack entries record a transition, so each pop replays the transition
                // of its own push.
                fwdTransition.push(pageTransition.transitionSet)
            }
        }
        val supportFragManager: FragmentManager = activity.supportFragmentManager
        val transaction = supportFragManager.o()
        transaction.q(ViewIds.fragmentContainer, fragment)
        if (addToBackStack) {
            // The transaction is committed and then run right away, so the back stack count is
            // current when this returns.
            transaction.f(null).h()
            supportFragManager.e0()
        } else {
            transaction.j()
        }
    }

    override fun hasBackStack(): Boolean {
        return activity.supportFragmentManager.q0() > 0
    }

    override fun navigateUp() {
        val supportFragManager: FragmentManager = activity.supportFragmentManager
        // Pops only when the manager's state is not yet saved and there is an entry to pop.
        if (!supportFragManager.Q0() && supportFragManager.q0() > 0) {
            popFragment()
        } else {
            // With no back stack entry, this goes to the parent activity when one is declared, or
            // falls back to plain back handling.
            val parentActivityIntent = i_2.c(activity)
            if (parentActivityIntent != null) {
                i_2.e(activity)
            } else {
                activity.callSuperBackPressed()
            }
        }
    }

    override fun navigateBack() {
        val supportFragManager: FragmentManager = activity.supportFragmentManager
        if (!supportFragManager.Q0() && supportFragManager.q0() > 0) {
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

    private fun popFragment() {
        // Skips the transition when no recorded transition is left, as after a push made without
        // one.
        if (fwdTransition.isNotEmpty()) {
            TransitionManager.beginDelayedTransition(this.rootView, fwdTransition.pop())
        }
        activity.supportFragmentManager.d1()
    }

    companion object {
        // Transitions to replay when back-stack entries are popped.
        private val fwdTransition: Stack<Transition> = Stack()
    }
}
