package app.util

import kotlin.random.Random

/**
 * The random number source shared by the app's generators.
 */
object RandomSource {

    /** Kotlin's default random, which hands every call to the platform's random generator. */
    val dispatchingRandom: Random
        get() = Random.Default
}
