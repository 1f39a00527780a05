/*
 * Formats a raw usage amount, scaled down by one million, into display text paired with a unit
 * label, with fixed strings for missing or tiny amounts.
 */
package app.ui.mapper

import app.common.CurrencyFormatter
import app.model3.UsageModel
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider

class ChartLabelProvider(
    private val resourceProvider: ResourceProvider
) : ItemFinder by resourceProvider {
    private val smallValueLabel: String by getItemAt(StringRes.SMALL_VALUE_LABEL)
    private val unitLabel: String by getItemAt(StringRes.UNIT_LABEL)
    private val emptyLabel: String by getItemAt(StringRes.EMPTY_LABEL)

    suspend fun formatValue(value: Double?): UsageModel {
        // A null amount returns the empty label with no unit.
        value ?: return UsageModel(emptyLabel, null)
        val value = value / 1000000.0
        // 10 and above shows no decimals; 0.1 up to 10 and exactly zero show one digit. Anything
        // else, including negatives and 0.05, takes smallValueLabel. Example: 2500000 becomes 2.5
        // with one digit.
        val valueText = when {
            value >= 10.0 -> CurrencyFormatter.formatWithDigits(value, 0)
            value >= 0.1 -> CurrencyFormatter.formatWithDigits(value, 1)
            value == 0.0 -> CurrencyFormatter.formatWithDigits(value, 1)
            else -> smallValueLabel
        }
        return UsageModel(valueText, unitLabel)
    }
}
