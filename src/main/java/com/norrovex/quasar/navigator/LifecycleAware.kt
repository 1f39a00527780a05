/*
 * The screen's loading decides when each call is made.
 */
package com.norrovex.quasar.navigator

/** A navigator that follows its screen's loading: started with it and stopped with it. */
interface LifecycleAware {
    fun start()
    fun stop()
}
