/*
 * Links an image loader to system memory callbacks and to a network observer whose listener
 * callback sets a cached low-memory flag. The loader is held weakly. Whenever a callback finds it
 * collected, the trimmer releases itself. register adds the component callbacks once. The observer
 * is created lazily on the first isLowMemory call. All public methods are synchronized, so the
 * flag, context and monitor change under one lock.
 */
package app.memory

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import coil.RealImageLoader
import java.lang.ref.WeakReference
import coil.network.EmptyNetworkObserver
import coil.network.NetworkObserver
import coil.network.NetworkObserver

class ComponentTrimmer(owner: RealImageLoader) : ComponentCallbacks2, NetworkObserver.Listener {

    /**
     * The weak reference keeps this callback from holding the loader alive. Every entry point
     * treats a cleared reference as the signal to release.
     */
    private val ownerRef: WeakReference<RealImageLoader> = WeakReference(owner)

    private var systemContext: Context? = null
    private var pressureMonitor: NetworkObserver? = null
    private var released: Boolean = false
    /**
     * Starts true. The first isLowMemory call replaces it with the monitor's result, and each
     * onConnectivityChange call overwrites it.
     */
    private var currentlyLowMemory: Boolean = true

    @Synchronized
    fun isLowMemory(): Boolean {
        initMonitorIfNeeded()
        return currentlyLowMemory
    }

    @Synchronized
    override fun onTrimMemory(level: Int) {
        val o = ownerRef.get()
        if (o == null) {
            release()
            return
        }
        val logger = o.logger
        o.onTrimMemory(level)
    }

    @Synchronized
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (ownerRef.get() == null) release()
    }

    @Synchronized
    override fun onConnectivityChange(lowMemory: Boolean) {
        val o = ownerRef.get()
        if (o == null) {
            release()
            return
        }
        val logger = o.logger
        currentlyLowMemory = lowMemory
    }

    @Synchronized
    override fun onLowMemory() {
        // Routed through onTrimMemory as level 80, so the owner check and release path are shared.
        onTrimMemory(80)
    }

    @Synchronized
    fun register() {
        val o = ownerRef.get()
        if (o == null) {
            release()
            return
        }
        // A non-null systemContext marks that callbacks are already registered, so repeated
        // register calls do nothing.
        if (systemContext == null) {
            systemContext = o.context.also { ctx ->
                ctx.registerComponentCallbacks(this)
            }
        }
    }

    @Synchronized
    fun release() {
        // The flag makes release idempotent, so callbacks are never unregistered twice and the
        // monitor is never shut down twice.
        if (released) return
        released = true
        val ctx = systemContext
        if (ctx != null) {
            ctx.unregisterComponentCallbacks(this)
        }
        pressureMonitor?.shutdown()
        ownerRef.clear()
    }

    @Synchronized
    private fun initMonitorIfNeeded() {
        val o = ownerRef.get() ?: run {
            release()
            return
        }
        if (pressureMonitor == null) {
            // Created once. With trackUsage off, a no-op observer is used. Otherwise this instance
            // is passed as the listener, so onConnectivityChange updates the flag.
            pressureMonitor = if (!o.options.trackUsage) {
                EmptyNetworkObserver()
            } else {
                val applicationContext = o.context
                val logger = o.logger
                NetworkObserver(applicationContext, this, null)
            }
            // The flag becomes false only when isOnline returns false; any other result leaves it
            // true.
            currentlyLowMemory = pressureMonitor?.isOnline() != false
        }
    }

    companion object
}
