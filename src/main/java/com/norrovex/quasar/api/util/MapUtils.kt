package com.norrovex.quasar.api.util

/**
 * A map of the given pairs without those whose value is null, in the order given.
 */
fun <K, V : Any> mapOfNotNullValues(vararg pairs: Pair<K, V?>): Map<K, V> =
    pairs.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
