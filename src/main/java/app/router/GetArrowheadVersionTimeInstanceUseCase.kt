/*
 * Finds the first date-shaped run of eight digits in the text and builds a date from it.
 */
package app.router

import kotlinx.datetime.LocalDate

/**
 * The date a station's software version was built, read from the date its version text carries
 * (as 2022-03-15, 2022.03.15 or 20220315); null when the text holds no valid date.
 */
class GetArrowheadVersionTimeInstanceUseCase {

    fun execute(version: String?): LocalDate? {
        val match = version?.let { DATE.find(it) } ?: return null
        val (year, month, day) = match.destructured
        // Digits that fit the pattern but not the calendar, such as 2022-02-30, make LocalDate
        // throw; runCatching turns that into null.
        return runCatching { LocalDate(year.toInt(), month.toInt(), day.toInt()) }.getOrNull()
    }

    private companion object {
        /**
         * The lookarounds reject a date inside a longer digit run, so 120220315 has no match.
         * Separators may be mixed, so 2022-0315 still matches.
         */
        val DATE = Regex("""(?<!\d)(\d{4})[-.]?(\d{2})[-.]?(\d{2})(?!\d)""")
    }
}
