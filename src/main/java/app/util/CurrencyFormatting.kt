/*
 * Declares only the contract; each implementation does the formatting.
 */
package app.util

/**
 * Formats an amount of money given in whole cents for display, e.g. 1234 as "$12.34".
 */
interface CurrencyFormatting {
    fun format(wholeCents: Int): String
}
