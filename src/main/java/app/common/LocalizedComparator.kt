/*
 * Orders restriction items with enabled ones first, then by name through a PRIMARY-strength
 * collator, which ignores case and accent differences.
 */
package app.common

import app.viewmodel.RestrictionItemViewModel
import java.text.Collator

class LocalizedComparator() : Comparator<RestrictionItemViewModel> {
    private val collator: Collator

    init {
        collator = Collator.getInstance()
        collator.strength = Collator.PRIMARY
    }

    override fun compare(lhs: RestrictionItemViewModel, rhs: RestrictionItemViewModel): Int {
        // Comparing rhs to lhs puts enabled (true) items first.
        return rhs.enabled.compareTo(lhs.enabled)
            .takeIf { it != 0 }
            ?: collator.compare(lhs.restrictionName, rhs.restrictionName)
    }
}
