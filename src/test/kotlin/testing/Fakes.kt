/*
 * Test doubles and main-looper drivers for Robolectric tests. fake builds a
 * java.lang.reflect.Proxy for an interface that records each call's name and answers from a map
 * keyed by method name. awaitMain, pause and runMain step the shadowed main looper while moving
 * its clock on by hand, with a cap on tasks per step so a screen that keeps asking for frames
 * cannot hang a test.
 */
package testing

import android.os.Looper
import java.lang.reflect.InvocationHandler
import java.time.Duration
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** Names of the calls a [fake] took, in order. */
class Calls : ArrayList<String>()

/**
 * A test's own implementation of an app interface: each call answers from [answers] by method name
 * (a function gets the call's arguments), else with the interface's default body, else null, false
 * or 0. Suspend functions answer at once. Each call's name is added to [calls].
 */
inline fun <reified T> fake(calls: Calls = Calls(), vararg answers: Pair<String, Any?>): T {
    val byName = answers.toMap()
    /**
     * The proxy routes equals, hashCode and toString here as well. Without an answer they give
     * false, 0 and null, and their names are recorded like any other call.
     */
    val handler = InvocationHandler { proxy, method, args ->
        calls.add(method.name)
        when {
            // Answers are keyed by name only, so all overloads share one. For a suspend function,
            // args ends with the Continuation, and returning a value here completes the call
            // without suspending.
            byName.containsKey(method.name) -> when (val answer = byName[method.name]) {
                is Function1<*, *> -> @Suppress("UNCHECKED_CAST") (answer as (Array<Any?>) -> Any?)(args ?: arrayOf())
                else -> answer
            }
            // The default body runs against the proxy, so any interface call it makes comes back
            // through this handler and is recorded too.
            method.isDefault -> InvocationHandler.invokeDefault(proxy, method, *(args ?: arrayOf()))
            // Proxy throws when the handler returns null for a primitive return type, so these
            // three types get zero values.
            method.returnType == Boolean::class.javaPrimitiveType -> false
            method.returnType == Int::class.javaPrimitiveType -> 0
            method.returnType == Long::class.javaPrimitiveType -> 0L
            else -> null
        }
    }
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java), handler) as T
}

/** Runs the main looper, its clock kept with the real one, until [done] holds, for at most [seconds]. */
fun awaitMain(seconds: Int = 10, done: () -> Boolean) {
    // With the default 10 seconds this is 1000 rounds. Each round moves the looper's clock 10 ms
    // and then sleeps 10 ms of real time, so background threads can run and the fake clock keeps
    // pace with the real one.
    repeat(seconds * 100) {
        runMain(10)
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** A person's pause before typing: the main looper's clock runs on (a field's text flow drops what comes in its first quarter second). */
fun pause() = repeat(100) { runMain(10) }

/**
 * Moves the main looper's clock on [millis] and runs what is due, a bounded number of tasks: a screen that asks for a
 * new frame in every frame (the clock moves with each) would otherwise keep the looper from ever being idle.
 */
fun runMain(millis: Long) {
    val looper = shadowOf(Looper.getMainLooper())
    ShadowSystemClock.advanceBy(Duration.ofMillis(millis))
    var tasks = 0
    // tasks++ < 1_000 caps each call at 1000 tasks, so the looper may still have work queued when
    // this returns.
    while (!looper.isIdle && tasks++ < 1_000) looper.runOneTask()
}
