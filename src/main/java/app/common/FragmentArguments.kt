package app.common

import androidx.fragment.app.Fragment
import app.util.Lazies

/**
 * Reads the fragment argument stored under [key] on first access, e.g.
 * `val hasAppBar: Boolean by argument("keyHasAppBar", false)`. A missing argument, or a fragment
 * without arguments, gives [defaultValue].
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.argument(key: String, defaultValue: T? = null): Lazy<T> =
    Lazies.create { (arguments?.get(key) ?: defaultValue) as T }
