/*
 * Draws one divider drawable above list rows of a single view type, which each subclass supplies
 * through getItemViewType, and never above adapter position 0. getItemOffsets and onDraw share the
 * drawable loaded once at construction: the first reserves its height as a top gap and the second
 * paints the drawable into that gap, so a missing drawable yields neither gap nor line.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.getDrawableCompat
import app.res.CardConstants
import app.util.orZero

abstract class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    companion object {
        const val DEFAULT_VIEW_TYPE = 8
    }

    private val divider: Drawable? = context.getDrawableCompat(CardConstants.DIVIDER)

    abstract fun getItemViewType(): Int

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Applies to every child whatever its view type; a null divider gives a top inset of zero
        // through orZero.
        outRect.set(0, divider?.intrinsicHeight.orZero(), 0, 0)
    }

    // Draws the divider above every item of this view type except the first position
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider != null) {
            canvas.save()
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val childPosition = parent.getChildAdapterPosition(child)
                if (childPosition != RecyclerView.NO_POSITION) {
                    val adapter = parent.adapter
                    if (adapter != null
                        && adapter.getItemViewType(childPosition) == getItemViewType()
                        && childPosition != 0
                    ) {
                        val left = parent.paddingLeft
                        val right = parent.width - parent.paddingRight
                        // Places the divider in the reserved gap just above the child, shifted
                        // with any animation translation: top 100, translationY 4.6 (rounded to 5)
                        // and height 2 give bounds 103 to 105.
                        val top = child.top + Math.round(child.translationY) - divider.intrinsicHeight
                        val bottom = top + divider.intrinsicHeight
                        divider.setBounds(left, top, right, bottom)
                        divider.draw(canvas)
                    }
                }
            }
            canvas.restore()
        }
    }
}
