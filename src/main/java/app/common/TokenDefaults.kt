/*
 * Inline string wrapper; the empty companion is the receiver for postNotificationsPermission.
 */
package app.common

@JvmInline
value class TokenDefaults(val value: String) {
    companion object
}
