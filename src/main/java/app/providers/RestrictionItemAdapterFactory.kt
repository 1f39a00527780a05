/*
 * Wraps one RestrictionAdapter in a one-element set for a DelegateAdapter, leaving stable ids
 * untouched.
 */
package app.providers

import app.factory2.DelegateAdapter
import app.factory2.RestrictionAdapter

abstract class RestrictionItemAdapterFactory {
    companion object {
        fun createRestrictionItemList(restrictionAdapter: RestrictionAdapter) = DelegateAdapter(setOf(restrictionAdapter))
    }
}
