/*
 * Accepts a MAC address written as six hex pairs. Each of the first five pairs may be followed by
 * one colon, underscore, comma, dot, space or hyphen. Separators may be mixed or absent, so
 * AABBCCDDEEFF and AA:BB-CC.DD EE_FF both pass, while null fails.
 */
package app.network.validation

import app.markers.InvalidMacAddress
import app.validation.ValidationResult

class MacAddressValidator {
    fun validate(mac: String?): ValidationResult {
        return if (mac?.matchesMac() == true) ValidationResult.Valid else InvalidMacAddress
    }

    private fun String.matchesMac(): Boolean {
        return macPattern.matches(this)
    }

    companion object {
        private val macPattern = Regex("^([0-9A-Fa-f]{2}[:_,. \\-]?){5}([0-9A-Fa-f]{2})$")
        private val separatorPattern = Regex("[:_,. \\-]")
        fun getSeparatorPattern(): Regex = separatorPattern
    }
}
