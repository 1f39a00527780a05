/*
 * Trims and lowercases a string, returning null for null input or when BandFilter.isValid rejects
 * the result, e.g. " ABC " becomes "abc" if accepted.
 */
package app.normalize

import app.util.BandFilter
import java.util.Locale

class TrimLowercaseNormalizer : NormalizerBase<String?>() {
    override fun normalizeValue(value: String?): String? = normalize(value)

    protected fun normalize(input: String?): String? {
        if (input == null) {
            return null
        }

        val trimmed = input.trim()
        if (trimmed == null) {
            return null
        }
        // Locale.ROOT keeps the lowercasing the same under every device locale.
        val lower = trimmed.lowercase(Locale.ROOT)
        if (lower == null) {
            return null
        }
        return lower.takeIf { BandFilter.isValid(it) }
    }
}
