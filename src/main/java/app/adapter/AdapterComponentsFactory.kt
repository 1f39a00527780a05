/*
 * Each call builds a new DelegateAdapter from the shared delegate set and wires it, with a
 * horizontal LinearLayoutManager, into the given RecyclerView. The returned holder gives callers
 * that adapter.
 */
package app.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.factory2.DelegateAdapter
import app.factory2.ItemDelegate

/**
 * Sets up a list nested in a row of another list: a [DelegateAdapter] over [delegates] with a
 * horizontal layout, attached to the row's RecyclerView.
 */
class AdapterComponentsFactory(private val delegates: Set<ItemDelegate>) {

    fun create(recyclerView: RecyclerView): AdapterComponents {
        val adapter = DelegateAdapter(delegates)
        // The false leaves the list unreversed, so the first item sits at the start edge.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        return AdapterComponents(adapter)
    }

    /** What [create] attached to the nested list. */
    class AdapterComponents(private val adapter: DelegateAdapter) {
        fun adapter(): DelegateAdapter = adapter
    }
}
