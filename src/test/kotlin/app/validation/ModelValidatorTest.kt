/*
 * Checks ModelValidator.isValid on one schedule rule and on copies of it that differ in a single
 * field.
 */
package app.validation

import app.model3.RestrictionModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rule for saving a screen-time rule: it needs a name, and a day to run on unless it blocks always. */
class ModelValidatorTest {
    private val validator = ModelValidator()
    /**
     * The rule starts at 21*60+30 = 1290 minutes and ends at 420, so it runs past midnight with
     * the end below the start, and it is still valid.
     */
    private val rule = RestrictionModel(name = "School nights", startTimeMin = 21 * 60 + 30, endTimeMin = 7 * 60,
        enabled = true, type = "schedule", monday = true)

    @Test
    fun aRuleNeedsANameAndADayUnlessItAlwaysBlocks() {
        assertTrue(validator.isValid(rule))
        assertFalse(validator.isValid(rule.copy(name = " ")))
        assertFalse(validator.isValid(rule.copy(monday = false)))
        assertTrue(validator.isValid(rule.copy(monday = false, alwaysBlock = true)))
        // A null rule gives false rather than throwing.
        assertFalse(validator.isValid(null))
    }
}
