/*
 * Hides a floating action button while a RecyclerView scrolls down and shows it again on upward
 * scroll; a null button makes every call do nothing.
 */
package app.ui.scroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FabScrollListener(private val fab: FloatingActionButton?) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Scrolling down
        if (dy > 0) {
            // The visibility checks call hide or show only when the state would change. A dy of
            // zero, as sent after a layout pass, leaves the button as it is.
            if (fab != null && fab.visibility == View.VISIBLE) {
                fab.hide()
            }
        }
        // Scrolling up
        else if (dy < 0) {
            if (fab != null && fab.visibility != View.VISIBLE) {
                fab.show()
            }
        }
    }
}
