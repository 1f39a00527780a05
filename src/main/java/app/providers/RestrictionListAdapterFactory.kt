/*
 * Same construction for the restriction list: a single RestrictionAdapter in a set, with no
 * stable-id setting.
 */
package app.providers

import app.factory2.DelegateAdapter
import app.factory2.RestrictionAdapter

abstract class RestrictionListAdapterFactory {
    companion object {
        fun createRestrictionList(restrictionAdapter: RestrictionAdapter) = DelegateAdapter(setOf(restrictionAdapter))
    }
}
