package app.util

/** This text, or [fallback] when it is empty or only whitespace. */
fun String.orFallback(fallback: String): String = ifBlank { fallback }
