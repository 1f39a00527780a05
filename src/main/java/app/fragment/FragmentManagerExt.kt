package app.fragment

import androidx.fragment.app.FragmentManager

/**
 * Pops every entry of this manager's back stack. The pop is queued like a transaction, so a
 * transaction committed right after it runs on the emptied stack.
 */
fun FragmentManager.clearBackStack() {
    if (backStackEntryCount > 0) {
        popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
