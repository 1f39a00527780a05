/*
 * Pairs one cloudId with one domain string as an immutable value.
 */
package app.cloud.model

data class DbServiceDomain(
    val cloudId: String,
    val domain: String
)
