/*
 * Combines a row delegate and a footer delegate, in that list order, into a DelegateAdapter with
 * stable item ids enabled.
 */
package app.providers

import app.factory2.DelegateAdapter
import app.factory2.FooterAdapter
import app.factory2.RowAdapter

abstract class RowFooterAdapterFactory {
    companion object {
        fun createRowList(
            rowAdapter: RowAdapter,
            footerAdapter: FooterAdapter,
        ) = DelegateAdapter(listOf(rowAdapter, footerAdapter)).apply {
            setHasStableIds(true)
        }
    }
}
