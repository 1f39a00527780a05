/*
 * Holds one process-wide instance, built with a MacAddressValidator when the companion loads;
 * matches keeps only whether the validator's result is valid and drops any other detail.
 */
package app.extensions

import app.network.validation.MacAddressValidator

/**
 * One shared matcher for [matchesPattern], beside the MAC and IP helpers it sits with: a MAC
 * address in the form MacAddressValidator accepts.
 */
class PatternMatcher private constructor(private val validator: MacAddressValidator) {
    fun matches(value: String): Boolean = validator.validate(value).isValid

    companion object {
        private val instance = PatternMatcher(MacAddressValidator())

        fun getInstance(): PatternMatcher = instance
    }
}
