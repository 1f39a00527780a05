/*
 * Formats to E.164 with US as the default region; unparseable numbers give null, and null input
 * throws NullPointerException.
 */
package app.normalize

import android.telephony.PhoneNumberUtils

class PhoneNormalizer : Normalizer<String>() {
    override fun normalizeValue(value: String?): String? {
        return formatE164(value!!).ifEmpty { null }
    }

    protected fun formatE164(input: String): String {
        return PhoneNumberUtils.formatNumberToE164(input, "US") ?: ""
    }
}
