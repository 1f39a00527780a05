/*
 * Turns a byte count into a display value and a unit label: gigabytes with two fraction digits,
 * whole megabytes, or fixed labels for unknown and small sizes.
 */
package app.ui.mapper

import app.common.CurrencyFormatter
import app.ui.di.ResourceProvider
import app.model3.UsageModel
import app.ui.di.ItemFinder
import app.res.StringRes
import javax.inject.Inject

class StorageSizeMapper @Inject constructor(
    resourcesProvider: ResourceProvider
) : ItemFinder by resourcesProvider {

    private val bytesUnit by getItemAt(StringRes.bytesUnit)
    private val kilobyteUnit by getItemAt(StringRes.kilobyteUnit)
    private val unknownSizeLabel by getItemAt(StringRes.unknownSizeLabel)
    private val gigabyteUnit by getItemAt(StringRes.gigabyteUnit)
    private val megabyteUnit by getItemAt(StringRes.megabyteUnit)

    suspend fun formatStorageSize(storageBytes: Long?): UsageModel {
        val bytes = storageBytes ?: 0L
        // Megabytes as a Double. For example, 5,242,880 bytes gives 5.0, which is shown with no
        // decimals and the megabyte unit.
        val value = bytes.toDouble() / MB_TO_BYTES

        val formattedValue = when {
            storageBytes == null -> unknownSizeLabel
            // Gigabytes: the division is done on Double values to keep the fraction
            bytes >= GB_TO_BYTES -> CurrencyFormatter.formatWithDigits(bytes.toDouble() / GB_TO_BYTES, FRACTION_DIGITS)
            value >= 1.0 -> CurrencyFormatter.formatWithDigits(value, NO_DECIMALS)
            // Only zero bytes lands here; sizes above zero but under one megabyte take the bytes
            // label below.
            value == 0.0 -> kilobyteUnit
            else -> bytesUnit
        }

        val unitSuffix = when {
            // Unknown and zero sizes carry no unit. Every other size gets gigabytes or megabytes
            // from the same threshold used above.
            storageBytes == null || value == 0.0 -> null
            bytes >= GB_TO_BYTES -> gigabyteUnit
            else -> megabyteUnit
        }

        return UsageModel(
            usage = formattedValue,
            units = unitSuffix
        )
    }

    companion object {
        private const val MB_TO_BYTES = 1024 * 1024
        /**
         * The Long factor makes this a Long constant, 1,073,741,824.
         */
        private const val GB_TO_BYTES = MB_TO_BYTES * 1024.toLong()

        private const val NO_DECIMALS = 0
        private const val FRACTION_DIGITS = 2
    }
}
