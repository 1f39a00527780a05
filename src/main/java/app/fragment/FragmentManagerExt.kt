/*
 * Two guards for fragment manager calls: one skips popping an empty back stack, and the other
 * skips work once a transaction would throw.
 */
package app.fragment

import androidx.fragment.app.FragmentManager

/**
 * Pops every entry of this manager's back stack. The pop is queued like a transaction, so a
 * transaction committed right after it runs on the emptied stack.
 */
fun FragmentManager.clearBackStack() {
    if (backStackEntryCount > 0) {
        // A null name with INCLUSIVE pops down to and including the first entry, so every entry
        // goes.
        popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

/**
 * Runs [block] with this manager unless its state is saved or it is destroyed, when a fragment
 * transaction would throw; then nothing happens.
 */
fun FragmentManager.runSafely(block: (FragmentManager) -> Unit) {
    if (!isStateSaved && !isDestroyed) {
        block(this)
    }
}
