package app.cloud.util

import com.norrovex.quasar.api.model.cloud.User

fun User.displayName(): String? {
    // The first non-null value wins, so an empty name still beats username.
    return name ?: username ?: email
}

/**
 * Derives the name used for billing from the user's billing address,
 * falling back to the user's name.
 */
fun User.billingName(): String? {
    return billingAddress?.firstName ?: name
}
