package app.memory

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import g5.l_2
import java.lang.ref.WeakReference
import net.ixrino.e_2
import net.ixrino.f_2
import net.ixrino.g_2

/**
 * Holds the owner weakly so these callbacks do not keep it alive; every entry point releases
 * itself once the owner is collected.
 */
class ComponentTrimmer(owner: l_2) : ComponentCallbacks2, f_2.a_2 {

    private val ownerRef: WeakReference<l_2> = WeakReference(owner)

    private var systemContext: Context? = null
    private var pressureMonitor: f_2? = null
    private var released: Boolean = false
    /**
     * Starts as true, so the low-memory state is assumed until a monitor reports otherwise.
     */
    private var currentlyLowMemory: Boolean = true

    /**
     * Creates the pressure monitor on the first query, so the reported state can change after this
     * call.
     */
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
        val logger = o.i()
        // The raw trim level is passed to the owner unchanged.
        o.n(level)
    }

    @Synchronized
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Configuration changes are used only as a chance to notice that the owner has been
        // collected.
        if (ownerRef.get() == null) release()
    }

    @Synchronized
    override fun a(lowMemory: Boolean) {
        val o = ownerRef.get()
        if (o == null) {
            release()
            return
        }
        val logger = o.i()
        // Callback from the pressure monitor; this stored value is what isLowMemory returns.
        currentlyLowMemory = lowMemory
    }

    @Synchronized
    override fun onLowMemory() {
        // Treats a low-memory signal as trim level 80.
        onTrimMemory(80)
    }

    @Synchronized
    fun register() {
        val o = ownerRef.get()
        if (o == null) {
            release()
            return
        }
        // Registers with the context at most once, even if register is called again.
        if (systemContext == null) {
            systemContext = o.h().also { ctx ->
                ctx.registerComponentCallbacks(this)
            }
        }
    }

    @Synchronized
    fun release() {
        // Release is idempotent; later calls do nothing, even though entry points call it
        // repeatedly.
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
            // With usage tracking off, an e_2 monitor is used instead of one built from the
            // application context.
            pressureMonitor = if (!o.j().trackUsage) {
                e_2()
            } else {
                val applicationContext = o.h()
                val logger = o.i()
                g_2.a(applicationContext, this, null)
            }
            // A monitor that reports null counts as low memory; only an explicit false clears it.
            currentlyLowMemory = pressureMonitor?.a() != false
        }
    }

    companion object
}
