/*
 * Drives ConnectionController between LOCAL and REMOTE by emitting network states into a shared
 * flow and reading the controller's scope back. Each controller gets its own diagnostics answer
 * and unit type, but all of them share the network flow, the socket call log, the diagnostics call
 * log and one UrlConfig, so the second test's two controllers write to the same logs. The flow
 * replays its last state, so a controller built after an emission still receives it, and that is
 * how the second controller in the second test sees the connection.
 */
package app.connectivity

import android.app.Application
import app.cloudapi.DiagnosticsApi
import app.component.ComponentDescriptor
import app.connect.LocalConnectionChecker
import app.connect.TotemUnitChecker
import app.coroutines.DefaultDispatchers
import app.device3.AccountSettings
import app.flow.AppCoroutineScope
import app.info.AppInfo
import app.unit.issues.AccountRegionProvider
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import socket.LocalSocket
import testing.Calls
import testing.awaitMain
import testing.fake

/** The switching: LAN when the joined network's router answers, the cloud otherwise. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectionControllerTest {
    /**
     * With a replay of one, tryEmit succeeds before anyone subscribes, and any controller that
     * starts observing later is handed the latest state.
     */
    private val network = MutableSharedFlow<Any>(replay = 1)
    private val socket = Calls()
    private val checks = Calls()
    private val urlConfig = UrlConfig(fake<AppInfo>())

    private fun controller(routerAnswers: Boolean, unitType: String): ConnectionController {
        val answer = fake<ComponentDescriptor<Unit>>(Calls(), "getStatusCode" to 200)
        // wanCheck is the only diagnostics method given behaviour: it yields a 200 response when
        // the router answers and throws IOException otherwise, and every call is logged in checks.
        val diagnostics = fake<DiagnosticsApi>(checks, "wanCheck" to { _: Array<Any?> ->
            if (routerAnswers) answer else throw IOException("no route to host")
        })
        val station = AccountRegionProvider(fake<AccountSettings>(Calls(), "getUnitType" to unitType))
        val scope = object : AppCoroutineScope {
            // SupervisorJob keeps one failing child coroutine from cancelling the controller's
            // other work, and Main puts that work on the looper that awaitMain drives.
            override val coroutineContext = SupervisorJob() + Dispatchers.Main
        }
        return ConnectionController(
            DefaultDispatchers(), scope, fake<LocalSocket>(socket), urlConfig, LocalConnectionChecker(diagnostics),
            fake<ConnectionStateSource>(Calls(), "getSource" to network), TotemUnitChecker(station),
        ).also { it.observe() }
    }

    /**
     * The cast assumes getSource returns a StateFlow and fails if it does not.
     */
    private fun ConnectionController.mode() = (getSource() as StateFlow<ConnectionScope>).value

    @Test
    fun answeringStationSwitchesToLocalWithSocketAndBackOnDisconnect() {
        val controller = controller(routerAnswers = true, unitType = "totem")
        network.tryEmit(NetworkState.Connected("127.0.0.1"))
        awaitMain { controller.mode() == ConnectionScope.LOCAL }
        assertEquals("127.0.0.1", urlConfig.host)
        assertEquals(listOf("connect"), socket)

        network.tryEmit(NetworkState.Disconnected)
        awaitMain { controller.mode() == ConnectionScope.REMOTE }
        assertEquals(listOf("connect", "disconnect"), socket)
    }

    @Test
    fun silentRouterStaysRemoteAndOtherRoutersGoLocalWithoutSocket() {
        val silent = controller(routerAnswers = false, unitType = "totem")
        network.tryEmit(NetworkState.Connected("127.0.0.1"))
        // Waits for two wanCheck calls before looking at the mode, so the assertions below run
        // only after the checks have failed.
        awaitMain { checks.size == 2 }
        awaitMain { socket.isNotEmpty() }
        assertEquals(ConnectionScope.REMOTE, silent.mode())
        // With a silent router the socket gets a disconnect and never a connect.
        assertEquals(listOf("disconnect"), socket)

        // Cleared so that the assertion below sees only the calls made after the second controller
        // starts.
        socket.clear()
        // Built after the emission, so the replayed Connected state starts its check; a unit type
        // other than totem then reaches LOCAL without any socket call.
        val router = controller(routerAnswers = true, unitType = "tomahawk")
        awaitMain { router.mode() == ConnectionScope.LOCAL }
        assertEquals(emptyList<String>(), socket)
    }
}
