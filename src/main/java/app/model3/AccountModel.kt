/*
 * Holds one account's cloud identifier plus an optional email, name and username.
 */
package app.model3

data class AccountModel(
    val cloudId: String,
    val email: String?,
    val name: String?,
    val username: String?
)
