/*
 * Immutable service record in which only the description, icon and user id may be null.
 */
package app.cloud.model

data class DbBaseService(
    val cloudId: String,
    val name: String,
    val description: kotlin.String?,
    val icon: kotlin.String?,
    val userId: kotlin.String?,
)
