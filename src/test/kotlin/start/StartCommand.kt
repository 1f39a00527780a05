/*
 * Runs the app by hand rather than checking it. start seeds and starts a CloudServer and a
 * StationSocket, writes their addresses into system properties named by UrlConfig, opens the
 * launcher, and replays each step from the steps property. Activities live in a stack of
 * controllers: open pushes one and stops the screen beneath it, take acts on the top one, and show
 * drains what the app started, pops finished screens, then prints and captures what is left. The
 * onWifi flag and the toldOfWifi set carry network state across steps, so each network callback is
 * told only once.
 */
package start

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import app.connectivity.GetSsid
import app.connectivity.UrlConfig
import app.connectivity.WifiGatewayMonitor
import cloud.CloudServer
import cloud.StationSocket
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowToast
import testing.idName
import testing.label
import testing.runMain
import testing.tap
import testing.type

/**
 * The start command's host part (README, "Start"): starts the stand-in cloud server on this
 * machine and points the app at it, boots the app from its manifest, launches its launcher
 * activity and takes the steps of the system property `steps`, separated by `;`:
 * `tap:<text or id name>`, `type:<text or id name>=<text>` (`{sms}` in the text: the last SMS code),
 * `back`, `idle`, `wifi:<network name>` (the phone joins that Wi-Fi network), `restart` (the tomahawk router is restarted by hand),
 * `link:<uri>` (a link tapped in another app). After each step it
 * prints the current activity and what its screen shows, and writes a PNG of the screen to
 * target/screens/. Not a test: surefire runs it only when asked by name.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The screen of a common phone (Robolectric's default is smaller than any).
@Config(qualifiers = "w360dp-h640dp")
class StartCommand {
    /**
     * The first is the bottom screen and the last is the one in front. show pops finished ones but
     * always keeps at least one.
     */
    private val activities = ArrayDeque<ActivityController<out Activity>>()
    /**
     * Counts the screenshots written; the first file is 1.png.
     */
    private var shot = 0
    /**
     * The last toast already printed. It is compared by identity, because getLatestToast keeps
     * returning the same toast until a new one appears.
     */
    private var toast: Toast? = null
    /**
     * Built from the default seed. The property switches in start change its data before it begins
     * listening.
     */
    private val server = CloudServer(CloudServer.DEFAULT_SEED)
    /**
     * Set by the first wifi step and never cleared, so every later step still tells newly
     * registered callbacks.
     */
    private var onWifi = false
    /**
     * Callbacks already told the network is up. add returns false for these, which filters them
     * out.
     */
    private val toldOfWifi = mutableSetOf<ConnectivityManager.NetworkCallback>()

    @Test
    fun start() {
        // -Dlogs: the app's log lines (logcat) go to the output as well.
        if (System.getProperty("logs") != null) ShadowLog.stream = System.out
        // -Dunit=<type>: the seeded station's type (a tomahawk's bar has only Home and Support).
        System.getProperty("unit")?.let { server.update("units", "unit-0001", mapOf("type" to it)) }
        // -Drouter=<type>: the account's router is a third-party one of that type (linksys-mx5500), and it has no station.
        System.getProperty("router")?.let {
            server.update("equipment", "equipment-0001", mapOf("type" to it))
            server.delete("units", "unit-0001")
        }
        // -Dwifi=off: the tomahawk station reports its Wi-Fi off, so its home card opens the wireless settings.
        if (System.getProperty("wifi") == "off") server.setRouterWifi(false)
        // -Doutage=true: the site is in an outage, and no announcement is open (the home card is the outage's).
        if (System.getProperty("outage") == "true") { server.setOutage(true); server.endMarketMessages() }
        // -Dinternet=false: a user without the internet plan (settings open the profile, not the web dashboard).
        System.getProperty("internet")?.let { server.updateUser(mapOf("internet" to it.toBoolean())) }
        // Every property switch above runs before the server starts. Port 0 asks for any free
        // port, so the addresses are read from the server only afterwards.
        server.start(0)
        System.setProperty(UrlConfig.CLOUD_URL_SETTING, server.url())
        System.setProperty(UrlConfig.ROUTER_URL_SETTING, server.routerUrl())
        // The station socket is made from the server and a key. Its port is published for the app
        // the same way as the two URLs.
        val station = StationSocket(server, StationSocket.DEFAULT_KEY)
        System.setProperty(UrlConfig.SOCKET_PORT_SETTING, station.port().toString())
        // The app part runs inside try, so both servers are stopped even when a step throws.
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            // The launcher comes from the manifest's MAIN and LAUNCHER filter; first() throws if
            // the app declares none.
            val name = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
            open(launch.setClassName(app, name))
            show("start")
            // Missing or empty steps run nothing. Blanks between semicolons are dropped, so
            // "tap:Sign in; ;back" is two steps.
            System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
                .forEach { step -> take(step); show(step) }
        } finally {
            station.stop()
            server.stop()
        }
    }

    /** The activity of this app whose filter in the manifest takes [intent], as the system finds it; null if none does. */
    private fun resolve(intent: Intent): Intent? {
        val app = RuntimeEnvironment.getApplication()
        // Only an activity of this app is taken, even when another installed package matches too.
        val found = app.packageManager.queryIntentActivities(intent, 0).firstOrNull { it.activityInfo.packageName == app.packageName }
        // The result is a copy aimed at the found class, so the caller's intent keeps no
        // component.
        return found?.let { Intent(intent).setClassName(app, it.activityInfo.name) }
    }

    /**
     * An intent already aimed at a class, or at another package, is used as it is. One aimed at
     * this package only is resolved through the manifest and falls back to itself when nothing
     * takes it. A result still without a component is only printed.
     */
    private fun open(sent: Intent) {
        // An intent the app sends to itself by its package is resolved through its manifest.
        val intent = sent.takeIf { it.component != null || it.`package` != RuntimeEnvironment.getApplication().packageName } ?: resolve(sent) ?: sent
        // An intent for another app (a browser, a dialler, a share sheet) is only reported.
        if (intent.component == null) return println("-- intent for another app: $intent")
        // The class is loaded by its component name; the cast holds because only activity
        // components are opened here.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // The screen below is covered, as Android stops it, and comes back when the new one finishes.
        activities.lastOrNull()?.takeIf { !it.get().isFinishing }?.pause()?.stop()
        // setup creates, starts and resumes the activity, so the new screen is in front when the
        // next step acts.
        activities.addLast(Robolectric.buildActivity(type, intent).setup())
    }

    /**
     * Each step acts on the front activity as read before the step runs. A step that finds nothing
     * only prints, so later steps still run. Every step ends with the Wi-Fi callbacks and a
     * settle.
     */
    private fun take(step: String) {
        val activity = activities.last().get()
        when {
            // The tomahawk router is restarted by hand, as the app asks.
            step == "restart" -> server.restartRouter()
            // Back goes to the screen's own handling, on a plain activity as well.
            step == "back" -> if (activity is ComponentActivity) activity.onBackPressedDispatcher.onBackPressed() else activity.onBackPressed()
            // A link tapped in another app: the system opens the activity whose filter in the manifest takes it.
            step.startsWith("link:") -> Intent(Intent.ACTION_VIEW, Uri.parse(step.removePrefix("link:"))).addCategory(Intent.CATEGORY_BROWSABLE)
                .let { link -> resolve(link)?.let { open(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) } ?: println("no activity takes the link: $step") }
            // Gives background work (network, database) a second to post its results.
            step == "idle" -> repeat(50) { Thread.sleep(20); runMain(20) }
            // A tap not on screen scrolls the lists on; it is tried again through a few frames.
            step.startsWith("tap:") -> if ((1..12).none { tap(activity, step.removePrefix("tap:")).also { runMain(100) } })
                // Printed only when all 12 tries missed; none stops at the first tap that lands,
                // and each try is followed by runMain(100).
                println("nothing to tap: $step")
            // limit = 2 keeps any later = inside the text. A step with no = has no second part,
            // and the destructuring throws.
            step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2)
                // `{sms}` stands for the code the stand-in last sent to the account's phone.
                .let { (target, text) -> type(activity, target, text.replace("{sms}", server.smsCode(server.user()["phone"] as String).orEmpty())) }
                .let { if (!it) println("nothing to type into: $step") }
            // The phone joins the Wi-Fi network of that name: the home cards follow the phone's network.
            // Its router, at 127.0.0.1, is the station's stand-in (CloudServer.routerUrl).
            step.startsWith("wifi:") -> shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)).run {
                // The SSID goes on a new WifiInfo, and onWifi is set along with it. After the
                // when, only callbacks whose class name starts with GetSsid's or
                // WifiGatewayMonitor's, nested classes included, are told the network is
                // available.
                setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(step.removePrefix("wifi:")); onWifi = true })
                // DhcpInfo holds the gateway as LOOPBACK, so the router address the app finds is
                // on this machine.
                setDhcpInfo(DhcpInfo().apply { gateway = LOOPBACK })
                server.joinLan()
            }
            else -> println("unknown step: $step")
        }
        // Once on Wi-Fi, each watcher of the phone's network that comes up is told of it.
        if (onWifi) shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .filter { it.javaClass.name.startsWith(GetSsid::class.java.name) || it.javaClass.name.startsWith(WifiGatewayMonitor::class.java.name) }
            .filter { toldOfWifi.add(it) }
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Settling after every step, a failed one included, runs the work the step queued before
        // show reads the screen.
        settle()
    }

    // Runs what is due (a bounded number of tasks: a screen that animates for as long as it shows asks for a frame in
    // every frame).
    private fun settle() = runMain(0)

    /**
     * Runs pending work, then opens every activity the app started and runs every service it
     * started. It pops finished screens, and only then prints the front screen, any showing dialog
     * and a new toast, and writes its image.
     */
    private fun show(step: String) {
        settle()
        // generateSequence stops at the first null, so this drains every activity started since
        // the last show, in order; each open stops the screen below it.
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.forEach { open(it) }
        // A service the app starts (the station's socket) runs as Android would run it.
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.forEach {
            // The service is built from its component class and given one start command with no
            // flags and start id 1. Its controller is not kept, so it is never destroyed here.
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(Class.forName(it.component!!.className) as Class<Service>, it).create().startCommand(0, 1)
        }
        // The bottom screen is never popped, even while finishing. A revealed screen that is also
        // finishing is popped in its turn, and only one that is not finishing is restarted and
        // resumed.
        while (activities.size > 1 && activities.last().get().isFinishing) {
            activities.removeLast()
            activities.last().takeIf { !it.get().isFinishing }?.restart()?.resume()
        }
        val activity = activities.last().get()
        // "(finishing)" marks a screen that asked to finish but is the last one left.
        println("== after '$step': ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        print(activity.window.decorView, "  ")
        ShadowToast.getLatestToast()?.takeIf { it !== toast }?.let { toast = it; println("  toast: ${ShadowToast.getTextOfLatestToast()}") }
        // A dialog or sheet over the screen is shown too.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.let { println("  dialog:"); print(it.decorView, "    ") }
        val root = activity.window.decorView
        // A window not yet laid out has zero size. No image is written for it, and no number is
        // used up.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The number rises only for a written image, so the files follow the order of the
            // printout; mkdirs creates target/screens when it is missing.
            val file = File("target/screens/${++shot}.png").apply { parentFile.mkdirs() }
            // PNG is lossless, so the quality of 100 changes nothing; use closes the file stream.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (screen: $file)")
        }
    }

    /**
     * A hidden view is skipped together with its whole subtree. A shown view is printed only when
     * it has text or an id name, but its children are always walked.
     */
    private fun print(view: View, indent: String) {
        if (!view.isShown) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val id = idName(view)?.let { " #$it" } ?: ""
        if (text.isNotEmpty() || id.isNotEmpty()) println("$indent${view.javaClass.simpleName}$id$text")
        // A Compose host prints its unmerged semantics tree, so each node's own label appears
        // rather than merged ones.
        if (view is ViewRootForTest) print(view.semanticsOwner.unmergedRootSemanticsNode, "$indent  ")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }

    /**
     * A node without a label adds no indent, so its children print at its own level; a labelled
     * button inside an unlabelled column prints at the column's depth.
     */
    private fun print(node: SemanticsNode, indent: String) {
        val label = label(node)
        if (label.isNotEmpty()) println("$indent$label")
        node.children.forEach { print(it, if (label.isNotEmpty()) "$indent  " else indent) }
    }

    private companion object {
        /** 127.0.0.1 as DHCP gives an address: its first byte lowest. */
        const val LOOPBACK = 0x0100007F
    }
}
