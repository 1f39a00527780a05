/*
 * Holds this build's version name, version code, flavor and build date as constants, with
 * functions that return the same values.
 */
package app.common

/**
 * Values of this build, in the place of Android's generated BuildConfig (the Maven build makes
 * none): version 1.0 of the project, no product flavor, built from the first commit's tree.
 */
object BuildConfig {
    /**
     * Const vals are copied into the calling code at compile time, so after changing them the
     * callers must be rebuilt too.
     */
    const val VERSION_NAME = "1.0"
    const val VERSION_CODE = 1L
    const val FLAVOR = ""
    /** ISO-8601 date of the build's source. */
    const val BUILD_DATE = "2026-08-01T00:00:00Z"

    fun versionName(): String = VERSION_NAME

    fun versionCode(): Long = VERSION_CODE

    fun buildDate(): String = BUILD_DATE
}
