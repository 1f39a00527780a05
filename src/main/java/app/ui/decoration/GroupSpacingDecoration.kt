/*
 * Gives a schedule empty-state row a bottom inset equal to the summed measured heights of the
 * views ahead of it; the row's model is read from the dispatcher's item list at the same adapter
 * position.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.viewFlow
import app.diff2.DiffDispatcher
import app.viewmodel.ScheduleAppointmentEmptyViewModel

class GroupSpacingDecoration(private val diffDispatcher: DiffDispatcher) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val viewPosition = parent.getChildAdapterPosition(view)
        // getOrNull yields null for NO_POSITION (-1) or an index past the list, so such views get
        // no extra inset.
        val viewModel = diffDispatcher.items.getOrNull(viewPosition)

        if (viewModel is ScheduleAppointmentEmptyViewModel) {
            // Bottom offset is the sum of the measured heights of the views before this
            // position.
            outRect.bottom = parent.viewFlow().take(viewPosition)
                .sumOf { it.measuredHeight }
        }
    }
}
