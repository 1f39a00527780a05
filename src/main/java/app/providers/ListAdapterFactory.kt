/*
 * Supplies the two pieces a plain list needs: a DelegateAdapter around one AppBarViewModel
 * delegate with stable ids, and a linear layout manager.
 */
package app.providers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.factory2.AppBarViewModel
import app.factory2.DelegateAdapter

abstract class ListAdapterFactory {
    companion object {
        fun createList(listAdapter: AppBarViewModel): DelegateAdapter =
            DelegateAdapter(listOf(listAdapter)).apply {
                setHasStableIds(true)
            }

        /**
         * Built with only a context, so the layout uses LinearLayoutManager's default vertical,
         * non-reversed orientation.
         */
        fun createLayoutManager(context: Context): RecyclerView.LayoutManager = LinearLayoutManager(context)
    }
}
