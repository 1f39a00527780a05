/*
 * Reads the flavor name from the compile-time BuildConfig.FLAVOR constant of this build.
 */
package app.build

import app.common.BuildConfig

/**
 * The product flavor this app was built as; empty when the build has none.
 */
object BuildFlavor {
    fun current(): String = BuildConfig.FLAVOR
}
