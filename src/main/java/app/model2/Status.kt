/*
 * Three singleton states, and only Granted answers true from isEnabled.
 */
package app.model2

sealed class Status(private val enabled: Boolean) {

    fun isEnabled(): Boolean {
        return enabled
    }

    object Granted : Status(enabled = true)

    object Denied : Status(enabled = false)

    object Idle : Status(enabled = false)
}
