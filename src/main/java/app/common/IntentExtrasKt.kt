/*
 * Wrap intent extra reads in a Lazy from Lazies.create; a null intent or an absent extra yields
 * the default.
 */
package app.common

import android.app.Activity
import app.util.Lazies

fun Activity.booleanExtra(key: String, defaultValue: Boolean= false): Lazy<Boolean> {
    return Lazies.create { intent?.getBooleanExtra(key, defaultValue) ?: defaultValue }
}

fun Activity.notNullStringExtra(key: String): Lazy<String> {
    // Throws NullPointerException when computed if the intent or the extra is missing.
    return Lazies.create { intent?.getStringExtra(key)!! }
}

fun Activity.stringExtra(key: String, defaultValue: String? = null): Lazy<String?> {
    return Lazies.create { intent?.getStringExtra(key) ?: defaultValue }
}
