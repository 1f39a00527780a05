/*
 * Each field check yields one ValidationResult, and everything here rests on isValid, which is
 * true only for the Valid singleton. combine reduces several results for one field to the first
 * failure. The map helpers judge a whole form keyed by field, and they skip entries that are null.
 */
package app.validation

/**
 * The result of validating one field: [Valid], or an [Outcome] naming what is wrong with it.
 */
abstract class ValidationResult {

    /** The field is valid. */
    object Valid : ValidationResult()

    /** Base of the failure results; each subtype names one kind of failure. */
    abstract class Outcome : ValidationResult()

    /** The value lies inside a range it must stay out of. */
    class InRange : Outcome()

    /**
     * Identity test against the singleton, so every Outcome is invalid, including each new InRange
     * instance.
     */
    val isValid: Boolean
        get() = this === Valid

    /**
     * isInvalid, isError and hasError() all give the same answer: the negation of isValid.
     */
    val isInvalid: Boolean
        get() = !isValid

    val isError: Boolean
        get() = !isValid

    fun hasError(): Boolean = !isValid

    /** True when this result is [error]. */
    fun hasError(error: ValidationResult): Boolean = this == error
}

/**
 * Checks over a map of field results, where a null entry means the field was not checked.
 */
object ValidationUtils {

    /** True when no checked field failed. */
    fun allValid(results: Map<*, ValidationResult?>): Boolean = results.values.all { it == null || it.isValid }

    /**
     * Same as allValid. An empty map, or one holding only nulls, counts as valid, because all over
     * no failing entries is true.
     */
    fun isValid(results: Map<*, ValidationResult?>): Boolean = allValid(results)

    /** True when at least one checked field failed. */
    fun hasErrors(results: Map<*, ValidationResult?>): Boolean = !allValid(results)
}

/** The first failed result among [results], or [ValidationResult.Valid] when every one passed. */
fun combine(vararg results: ValidationResult): ValidationResult =
    results.firstOrNull { it.isInvalid } ?: ValidationResult.Valid

/** See [ValidationUtils.allValid]. */
fun allValid(results: Map<*, ValidationResult?>): Boolean = ValidationUtils.allValid(results)

/** True when [results] is there and no checked field failed; no results yet means not valid. */
@JvmName("isValidOrNull")
fun isValid(results: Map<*, ValidationResult?>?): Boolean = results != null && ValidationUtils.allValid(results)

/** See [ValidationUtils.allValid]. */
@JvmName("allValidExtension")
fun Map<*, ValidationResult?>.allValid(): Boolean = ValidationUtils.allValid(this)

/** True when at least one checked field failed; see [ValidationUtils.hasErrors]. */
val Map<*, ValidationResult?>.hasError: Boolean
    get() = ValidationUtils.hasErrors(this)

/** True when no checked field failed; see [ValidationUtils.allValid]. */
val Map<*, ValidationResult?>.isValid: Boolean
    get() = ValidationUtils.allValid(this)
