/*
 * A fun interface, so a lambda taking the token can implement it.
 */
package app.support

/**
 * Told of every change of the cloud auth token, null included, so customer support follows the
 * signed-in user.
 */
fun interface SupportProvider {
    fun setCloudAuthToken(token: String?)
}
