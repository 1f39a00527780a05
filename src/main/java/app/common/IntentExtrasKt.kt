package app.common

import android.app.Activity
import app.util.Lazies

fun Activity.booleanExtra(key: String, defaultValue: Boolean= false): Lazy<Boolean> {
    // The lookup is deferred until first access, and a missing intent gives defaultValue.
    return Lazies.lazyOf { intent?.getBooleanExtra(key, defaultValue) ?: defaultValue }
}

fun Activity.notNullStringExtra(key: String): Lazy<String> {
    // Throws on first access if the intent or the extra is missing.
    return Lazies.lazyOf { intent?.getStringExtra(key)!! }
}

fun Activity.stringExtra(key: String, defaultValue: String? = null): Lazy<String?> {
    return Lazies.lazyOf { intent?.getStringExtra(key) ?: defaultValue }
}
