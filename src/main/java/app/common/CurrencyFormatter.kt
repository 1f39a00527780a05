/*
 * Formats cent amounts as locale currency, and scaled byte amounts with a fixed number of digits.
 * The currency NumberFormat is built once on first use and then shared; format changes its maximum
 * fraction digits on every call before formatting.
 */
package app.common

import android.content.Context
import app.res.StringRes
import app.util.CurrencyFormatting
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

object CurrencyFormatter : CurrencyFormatting {
    private val currencyFormatLazy: Lazy<NumberFormat> = lazy { createCurrencyFormat() }

    private fun createCurrencyFormat(): NumberFormat {
        return NumberFormat.getCurrencyInstance()
    }

    private fun getCurrencyFormat(): NumberFormat {
        return currencyFormatLazy.value
    }

    override fun format(wholeCents: Int): String {
        // The amount is the cents scaled by two digits, e.g. 1234 gives 12.34 and -1234 gives
        // -12.34; the remainder tells whole amounts apart.
        val cents = wholeCents % 100
        val bd = BigDecimal.valueOf(wholeCents.toLong(), 2)
        val format: NumberFormat = getCurrencyFormat()
        // Whole amounts drop their decimals: 1200 formats as 12 and 1234 as 12.34 in the currency
        // style.
        format.maximumFractionDigits = if (cents == 0) 0 else 2
        return format.format(bd)
    }

    fun formatAmount(
        context: Context, bytes: Double,
        baseMultiplier: Int, addSpace: Boolean
    ): String {
        // With baseMultiplier 0 the value is divided by one million, e.g. 2500000.0 becomes 2.5;
        // any other multiplier leaves it unscaled.
        val gb =
            if (baseMultiplier == 0) bytes / (1000 * 1000) else bytes
        var formattedString = when {
            // The thresholds test the scaled value, e.g. 5.0 falls in the one-digit branch.
            gb >= 10 -> {
                formatWithDigits(gb, digits = 0)
            }

            // Zero and values from 0.1 up to below 10 keep one digit with half-up rounding, e.g.
            // 0.25 gives 0.3; negative values and values under 0.1 get the below-threshold string.
            gb >= 0.1 || gb == 0.0 -> {
                formatWithDigits(gb, digits = 1)
            }

            else -> context.getString(StringRes.amountBelowThreshold)
        }
        if (addSpace) {
            formattedString = context.getString(StringRes.amountFormat, formattedString)
        }
        return formattedString
    }

    fun formatWithDigits(d: Double, digits: Int): String {
        val numberFormat = NumberFormat.getInstance()
        numberFormat.roundingMode = RoundingMode.HALF_UP
        numberFormat.minimumFractionDigits = digits
        numberFormat.maximumFractionDigits = digits
        return numberFormat.format(d)
    }
}
