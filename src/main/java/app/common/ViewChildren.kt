/*
 * Exposes a view's direct children as a lazy sequence. A ViewGroup yields its children by index,
 * and any other view yields nothing. The iterator throws ConcurrentModificationException when the
 * child count no longer matches the count taken when it was created.
 */
package app.common

import android.view.View
import android.view.ViewGroup
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class ViewChildren(
    private val view: View,
) : Sequence<View> {

    private class ChildIterator(
        private val viewGroup: ViewGroup,
    ) : Iterator<View> {

        /**
         * The count is taken once, when the iterator is created. Only a change in the number of
         * children is detected, so replacing one child with another goes unnoticed.
         */
        private val count: Int = viewGroup.childCount
        private var index: Int = 0

        private fun checkForModification() {
            if (count != viewGroup.childCount) {
                throw ConcurrentModificationException()
            }
        }

        override fun hasNext(): Boolean {
            checkForModification()
            return index < count
        }

        override fun next(): View {
            if (hasNext().not()) {
                throw NoSuchElementException()
            }

            // Post-increment returns the child at the current index and then moves on, so a group
            // of 3 children yields indices 0, 1 and 2.
            return viewGroup.getChildAt(index++)
        }
    }

    override fun iterator(): Iterator<View> {
        return if (view is ViewGroup) {
            ChildIterator(view)
        } else {
            emptyList<View>().iterator()
        }
    }
}
