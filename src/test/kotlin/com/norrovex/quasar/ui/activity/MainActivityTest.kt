package com.norrovex.quasar.ui.activity

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation.LoadingDialogController
import com.google.android.material.textfield.TextInputLayout
import app.connectivity.GetSsid
import app.connectivity.WifiGatewayMonitor
import app.device3.TomahawkLocalSettings
import app.screens.ChangePasswordFragment
import app.screens.HomeFragment
import app.screens.AppointmentListFragment
import app.screens.ContactSupportFragment
import app.screens.RetailAccountSettingsFragment
import app.screens.SettingsFragment
import app.screens.WirelessSettingsFragment
import app.view.SearchView
import cloud.CloudServer
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import cloud.StationSocket
import com.norrovex.quasar.service.PushNotificationService
import com.norrovex.quasar.web.socket.SocketService
import app.connectivity.UrlConfig
import java.net.HttpURLConnection
import java.net.URI
import java.util.Base64
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowPopupMenu
import res.R
import testing.awaitMain
import testing.findNode
import testing.findView
import testing.pause
import testing.shows
import testing.startCloud
import testing.stopCloud
import testing.storeSession
import testing.storedToken
import testing.tap
import testing.type
import zendesk.support.guide.HelpCenterActivity

/** The shell: MainActivity as the launcher opens it after the sync, its bottom bar's tabs, the device list with a device's details, the speed test, and the screens under its settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    // A totem station: the bar shows all four tabs (a tomahawk's only Home and Support).
    private val cloud: CloudServer = startCloud().also {
        it.update("units", "unit-0001", mapOf("type" to "totem"))
        storeSession(app, it)
    }
    private val mainController by lazy {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        var next: Intent? = null
        awaitMain { next = shadowOf(launcher).nextStartedActivity; next != null }
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }
    private val main by lazy { mainController.get() }

    @After
    fun stop() {
        // Work the test left running (an answer on its way, a screen going back) ends here, not in the next test's setup.
        Thread.sleep(300)
        pause()
        stopCloud(cloud)
    }

    private fun shown(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.main_fragment_container)

    private fun tap(target: String) = awaitMain { tap(main, target) }

    private fun type(target: String, text: String) { pause(); awaitMain { type(main, target, text) } }

    private fun tab(id: String, screen: Class<out Fragment>) {
        tap(id)
        awaitMain { screen.isInstance(shown()) }
    }

    /** The screen on top: a page pushed over the tab's screen, or the tab's screen itself. */
    private fun top(): Fragment? = main.supportFragmentManager.fragments.lastOrNull { it.isVisible }

    /** Signing in with [password] against the stand-in: whether the cloud accepts it. */
    private fun signsIn(password: String): Boolean {
        val auth = URI(cloud.url() + "auth/account").toURL().openConnection() as HttpURLConnection
        auth.requestMethod = "POST"
        auth.setRequestProperty("Authorization", "Basic " +
            Base64.getUrlEncoder().encodeToString("ada.lovelace@example.com:$password".toByteArray()))
        return auth.responseCode == 200
    }

    @Test
    fun eachTabShowsItsScreen() {
        awaitMain { shown() is HomeFragment }
        listOf("Home", "Devices", "Support", "Settings").forEach { await(it) }
        tab("thirdTabId", ContactSupportFragment::class.java)
        tab("fourthTabId", SettingsFragment::class.java)
        tab("firstTabId", HomeFragment::class.java)
    }

    /** The Devices tab lists the account's devices, each a row to tap. */
    @Test
    fun theDevicesTabListsTheDevices() {
        awaitMain { shown() is HomeFragment }
        tap("secondTabId")
        awaitMain(seconds = 30) { listOf("Ada's laptop", "Byron's tablet", "Living room TV").all { findNode(main, it, SemanticsActions.OnClick) != null } }
        // Back to Home: a device list left on screen keeps its work running into the next test (Robolectric keeps the activity).
        tab("firstTabId", HomeFragment::class.java)
    }

    /** The Devices tab's speed test page shows the station's last result; a new run shows what the line has left. */
    @Test
    fun runASpeedTest() {
        awaitMain { shown() is HomeFragment }
        tap("secondTabId")
        tap("Speed test")
        fun shows(id: String, text: String) = (findView(main.window.decorView, id) as? TextView)?.text?.trim() == text
        awaitMain(seconds = 30) { shows("speedText", "432") && shows("detailText", "94") && shows("subtitleText", "Ping 14 ms") }
        tap("Run speed test")
        // The plan's 500 and 100 Mbps, less the 0.3 Mbps the devices used in the last five minutes.
        awaitMain(seconds = 30) { shows("speedText", "500") && shows("detailText", "100") && shows("subtitleText", "Ping 12 ms") }
        // A first result that reaches the plan's speeds asks for a review.
        awaitMain(seconds = 30) { ShadowDialog.getLatestDialog()?.let { findView(it.window!!.decorView, "Enjoying Quasar? Tell us what you think.") } != null }
        ShadowDialog.getLatestDialog().dismiss()
        tab("firstTabId", HomeFragment::class.java)
    }

    @Test
    fun signOut() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Sign out")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap("Sign out")
        awaitMain(seconds = 30) { storedToken(app) == null }
        awaitMain { shadowOf(main).nextStartedActivity?.component?.className == SignInActivity::class.java.name }
    }

    @Test
    fun editTheProfile() {
        cloud.updateUser(mapOf("internet" to false))
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Ada Lovelace")
        awaitMain { top() is RetailAccountSettingsFragment }
        // The loaded profile fills the fields before an edit.
        awaitMain { (findView(main.window.decorView, "formSecondInput") as TextView?)?.text?.toString() == "Ada Lovelace" }
        type("formSecondInput", "Ada King")
        tap("Save")
        awaitMain { cloud.user()["name"] == "Ada King" }
    }

    @Test
    fun changeThePassword() {
        cloud.updateUser(mapOf("internet" to false))
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Ada Lovelace")
        tap("Change password")
        awaitMain { top() is ChangePasswordFragment }
        type("toolbarFormSecondInput", "Analytical-1843")
        type("toolbarFormThirdInput", "Engine-1842")
        type("toolbarFormFirstInput", "Engine-1843")
        await("The passwords do not match.")
        type("toolbarFormFirstInput", "Engine-1842")
        tap("Submit")
        awaitMain { signsIn("Engine-1842") }
    }

    @Test
    fun restartTheStation() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Restart")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap("button1")
        awaitMain { cloud.reboots() == listOf("usersite-0001") }
    }

    /**
     * The snackbar: while the station asks for a restart, the settings screen says so and offers it; asked away from
     * the station's Wi-Fi, the restart is not sent and the bar says where to ask from.
     */
    @Test
    fun aPendingRestartShowsOnSettings() {
        restartFromTheBar()
        await("Connect to your home Wi-Fi to restart the router.")
    }

    /** The snackbar on the LAN: on the station's own network, the restart goes to the router, at the address the cloud gives. */
    @Test
    fun aPendingRestartOnTheLan() {
        onLan()
        restartFromTheBar()
        awaitMain { cloud.localRequests().count { it == "GET " } == 2 }
        // The next settings screen's bar says the router restarts.
        tap("Advanced")
        await("Your router is restarting…")
    }

    /**
     * The snackbar on a tomahawk, on its LAN, to the end: a change saved to the router (the 2.4 GHz channel, in the
     * wireless settings its Wi-Fi-off card opens) makes it ask for a restart, which the bar offers; once confirmed and
     * the router restarted, the reads of the router find it no longer asking, and the bar goes.
     */
    @Test
    fun aTomahawkAsksForARestartUntilItRestarts() {
        cloud.update("units", "unit-0001", mapOf("type" to "tomahawk"))
        cloud.setRouterWifi(false)
        val prefs = app.getSharedPreferences("${app.packageName}_preferences", 0)
        fun state() = prefs.getInt("tomahawkRebootState", -1)
        onLan()
        onWifi("Wi-Fi is off")
        tap("Wi-Fi is off")
        tap("6")
        tap("11")
        tap("Save")
        awaitMain { (site()["channel_24"] as Number).toInt() == 11 && state() == TomahawkLocalSettings.RebootStatus.REQUIRES_REBOOTING.code }
        reopenWirelessSettings()
        await("Restart your router to apply the changes.")
        tap("snackbar_action")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val asked = cloud.localRequests().size
        tap("button1")
        // The restart checks that the router is on this network, then calls on it, and the state says it restarts.
        awaitMain { cloud.localRequests().size >= asked + 2 && state() == TomahawkLocalSettings.RebootStatus.CURRENTLY_REBOOTING.code }
        cloud.restartRouter()
        // A read of the router that no longer asks moves the state to "restarted", and the next read ends it.
        reopenWirelessSettings()
        awaitMain { state() in listOf(TomahawkLocalSettings.RebootStatus.FINISHED_REBOOTING.code, TomahawkLocalSettings.RebootStatus.NO_REBOOT_REQUIRED.code) }
        reopenWirelessSettings()
        awaitMain { state() == TomahawkLocalSettings.RebootStatus.NO_REBOOT_REQUIRED.code }
        reopenWirelessSettings()
        awaitMain { !shows(main, "Your router") && !shows(main, "Restart your router") }
    }

    /** Back home, then the Wi-Fi-off card's wireless settings again, whose bar shows the restart as it now stands. */
    private fun reopenWirelessSettings() {
        main.onBackPressedDispatcher.onBackPressed()
        onWifi("Wi-Fi is off")
        tap("Wi-Fi is off")
        awaitMain { shown() is WirelessSettingsFragment }
    }

    /** The stored state asks for a restart; the settings screen's bar offers it, and it is confirmed. */
    private fun restartFromTheBar() {
        app.getSharedPreferences("${app.packageName}_preferences", 0).edit()
            .putInt("tomahawkRebootState", TomahawkLocalSettings.RebootStatus.REQUIRES_REBOOTING.code).commit()
        tab("fourthTabId", SettingsFragment::class.java)
        await("Restart your router to apply the changes.")
        tap("snackbar_action")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap("button1")
    }

    /** The station's info: its address, its serial as a MAC address and its software version. */
    @Test
    fun theStationInfoShowsTheUnit() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Unit info")
        listOf("192.168.1.1", "A4:B1:C2:D3:E4:F5", "2.4.1").forEach { await(it) }
    }

    /** The unit's PIN code shows, and a new one is saved to the site. */
    @Test
    fun changeThePinCode() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Unit PIN code")
        awaitMain { (findView(main.window.decorView, "pin_code_char_0") as TextView?)?.text?.toString() == "4" }
        // A late read of the site shows the old code again, with Change: the new one is typed again until saved.
        awaitMain(seconds = 20) { (site()["security_code"] == "1234").also {
            if (!it) { if (shows(main, "Change")) tap(main, "Change"); type(main, "editableText", "1234"); pause() } } }
    }

    /** A password the form refuses shows its error; a new name and password are saved to the site. */
    @Test
    fun changeTheWifiNetwork() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Wi-Fi network")
        type("Password", "short")
        await("The password is not valid.")
        type("Up to 32 characters", "Babbage")
        type("Password", "Difference-1822")
        tap("Save")
        awaitMain { site()["ssid"] == "Babbage" && site()["password"] == "Difference-1822" }
    }

    /** A screen shown is a page view at the analytics plugins, for the signed-in user. */
    @Test
    fun aScreenViewReachesAnalytics() {
        tab("fourthTabId", SettingsFragment::class.java)
        awaitMain { amplitudeEvents().any { it.getString("event_type") == "Page View: Settings" && it.optString("user_id") == "user-0001" } }
    }

    /** A push token Firebase hands the service is registered at the cloud, and a message shows in the app's channel. */
    @Test
    fun aNewTokenIsRegisteredAndAMessageShowsInTheChannel() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        service.onNewToken("fcm-token-1")
        awaitMain { shows(main, "Home") && cloud.pushRegistrations().toString().contains("fcm-token-1") }
        // The app in the background: the messaging library shows a notification message itself.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName, android.os.Process.myPid(), null)
                .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }))
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "message-1").putExtra("gcm.n.e", "1")
            .putExtra("gcm.n.title", "Outage").putExtra("gcm.n.body", "Your internet is back"))
        val notifications = app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(notifications).allNotifications.single()
        assertEquals("Notifications", notifications.getNotificationChannel(notification.channelId).name)
        assertEquals("Your internet is back", notification.extras.getString("android.text"))
    }

    /** Settings' App info shows the app's version; a legal notice's cell opens its page. */
    @Test
    fun theAppInfo() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("App info")
        await("1.27.1")
        tap("Terms of Service")
        awaitMain { shadowOf(main).peekNextStartedActivity()?.data?.path == "/legal/terms" }
    }

    /** UPnP, turned on in the advanced settings, is saved to the site. */
    @Test
    fun turnOnUpnp() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Advanced")
        tap("switchTextSwitch")
        awaitMain { site()["upnp_enabled"] == true }
    }

    /** UPnP on the LAN: the site's settings are saved to the station itself, which keeps them. */
    @Test
    fun turnOnUpnpOnTheLan() {
        onLan()
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Advanced")
        tap("switchTextSwitch")
        awaitMain { "PATCH usersites" in cloud.localRequests() && site()["upnp_enabled"] == true }
    }

    /** A DHCP pool that starts after its end is refused on screen; a good one is saved to the site. */
    @Test
    fun changeTheDhcpPool() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Advanced")
        tap("LAN")
        awaitMain { (findView(main.window.decorView, "portInputId") as TextView?)?.text?.toString() == "192.168.1.100" }
        type("portInputId", "192.168.1.250")
        awaitMain { (findView(main.window.decorView, "portLayoutId") as TextInputLayout).error == "Pool start" }
        type("portInputId", "192.168.1.120")
        tap("Save")
        awaitMain { (site()["dhcp_config"] as Map<*, *>)["ip_pool_start"] == "192.168.1.120" }
    }

    /** A 2.4 GHz channel chosen from the wireless settings' list is saved to the site. */
    @Test
    fun chooseAWifiChannel() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Advanced")
        tap("Wireless")
        tap("Auto (6)")
        tap("11")
        tap("Save")
        awaitMain { (site()["channel_24"] as Number).toInt() == 11 }
    }

    /** A static internet address is checked as it is typed, and saved to the site once it passes. */
    @Test
    fun setAStaticInternetAddress() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Advanced")
        tap("Internet")
        await("Disconnected") // the loaded settings: PPPoE off
        // The address switch of the WAN section (the DNS section has one too).
        turnOff("wanSettingsId", "secondInputEdit")
        type("secondInputEdit", "203.0.113.300")
        awaitMain { (findView(main.window.decorView, "secondInputLayout") as TextInputLayout).error != null }
        type("secondInputEdit", "203.0.113.10")
        type("thirdInputEdit", "255.255.255.0")
        type("firstInputEdit", "203.0.113.1")
        tap("action_save")
        awaitMain { (site()["wan_ip_config"] as Map<*, *>)["static_ip"] == "203.0.113.10" }
    }

    /** The internet settings' DNS section: two servers of the user's own are saved to the site. */
    @Test
    fun setStaticDnsServers() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Advanced")
        tap("Internet")
        await("Disconnected")
        turnOff("dnsSettingsId", "inputSwitchFirstInput")
        // A load that lands now sets the switch back silently: turned off again, the switch shows the fields again.
        (findView(main.window.decorView, "dnsSettingsId") as SearchView).setSearchEnabled(true)
        turnOff("dnsSettingsId", "inputSwitchFirstInput")
        type("inputSwitchFirstInput", "1.1.1.1")
        type("inputSwitchSecondInput", "9.9.9.9")
        // Save once the last address has been checked (a text is taken 250 ms after it was typed).
        pause()
        tap("action_save")
        awaitMain { (site()["dns_config"] as Map<*, *>)["dns_servers"] == listOf("1.1.1.1", "9.9.9.9") }
    }

    /** The internet settings' PPPoE section: a connection picked from the WAN cell's menu is saved with its account (username first). */
    @Test
    fun connectOverPppoe() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Advanced")
        tap("Internet")
        await("Disconnected")
        // A load that lands after the pick draws the WAN cell as the site has it: picked until the PPPoE section shows.
        awaitMain(seconds = 30) {
            tap(main, "Disconnected")
            ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.wan_connected_item, 0)
            pause()
            findView(main.window.decorView, "first_input")?.isShown == true
        }
        type("first_input", "ada@isp")
        type("second_input", "Engine-1842")
        tap("action_save")
        awaitMain { (site()["pppoe_config"] as Map<*, *>).let { it["enabled"] == true && it["username"] == "ada@isp" && it["password"] == "Engine-1842" } }
    }

    /** The site's port-forwarding rules, each under the address it forwards to. */
    @Test
    fun thePortForwardingRulesAreListed() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Advanced")
        tap("Port forwarding")
        listOf("192.168.1.101", "Game server", "25565 to 25565").forEach { await(it) }
    }

    /** An arrowhead's display sleeps from a new start time, and the site keeps it. */
    @Test
    fun changeTheDisplaySleepTime() {
        cloud.update("units", "unit-0001", mapOf("type" to "arrowhead"))
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Display settings")
        tap("Sleep mode")
        await("10:30")
        tap("cellPairFirstCell")
        awaitMain { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(23, 15) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("11:15")
        tap("Save")
        awaitMain { ((site()["display"] as Map<*, *>)["sleep_mode"] as Map<*, *>)["start"].let { (it as Number).toInt() == 23 * 60 + 15 } }
    }

    /** The arrowhead's clock widget is changed to the digital clock, and the site keeps it. */
    @Test
    fun chooseTheClockWidget() {
        cloud.update("units", "unit-0001", mapOf("type" to "arrowhead"))
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Personalize")
        tap("Digital clock")
        tap("Save")
        awaitMain { (site()["ambient_config"] as Map<*, *>)["slot0"] == "digital" }
    }

    /** A widget save cut short by the app going to the background leaves no progress spinning over the screen on return. */
    @Test
    fun aSaveCutShortByTheBackgroundHidesItsProgress() {
        cloud.update("units", "unit-0001", mapOf("type" to "arrowhead"))
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Personalize")
        tap("Digital clock")
        // The stand-in, locked here, cannot answer the save before the app is in the background.
        synchronized(cloud) {
            tap("Save")
            awaitMain { spinning(main.supportFragmentManager) }
            mainController.pause().stop()
        }
        pause()
        mainController.start().resume()
        awaitMain { !spinning(main.supportFragmentManager) }
    }

    private fun spinning(manager: FragmentManager): Boolean =
        manager.fragments.any { it is LoadingDialogController.LoadingDialogFragment || spinning(it.childFragmentManager) }

    /** The site's DHCP reservations are listed by address. */
    @Test
    fun theDhcpReservationsAreListed() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Advanced")
        tap("DHCP reservations")
        listOf("192.168.1.150", "02:00:00:00:00:03").forEach { await(it) }
    }

    /** A device's reservation outside the DHCP pool is refused; one inside it is saved to the site. */
    @Test
    fun reserveAnAddressForADevice() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Advanced")
        tap("DHCP reservations")
        await("192.168.1.150")
        tap("fab")
        val form = started()
        awaitMain { tap(form, "192.168.1.102") }
        // Typed again until the form has its pool to check against; the field is read after a pause in typing.
        awaitMain { shows(form, "Use an address in the DHCP pool, from 192.168.1.100 to 192.168.1.200.").also { if (!it) { type(form, "input_text", "192.168.1.250"); pause() } } }
        awaitMain { type(form, "input_text", "192.168.1.160") }
        pause()
        awaitMain { tap(form, "Save") }
        awaitMain { ((site()["dhcp_config"] as Map<*, *>)["static_assignments"] as List<*>).any { (it as Map<*, *>)["ip_address"] == "192.168.1.160" } }
    }

    /** A port out of range is refused on screen; a rule for a picked device is saved to the site. */
    @Test
    fun forwardAPortToADevice() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Advanced")
        tap("Port forwarding")
        await("Game server")
        tap("fab")
        val form = started()
        awaitMain { tap(form, "Byron's tablet") }
        awaitMain { type(form, "scrollFormFirstInput", "Web") }
        awaitMain { type(form, "scrollFormThirdInput", "70000") }
        awaitMain { (findView(form.window.decorView, "scrollFormThirdInputLayout") as TextInputLayout?)?.error == "1 to 65535" }
        awaitMain { type(form, "scrollFormThirdInput", "8080") }
        awaitMain { type(form, "scrollFormFifthInput", "80") }
        awaitMain { tap(form, "scrollFormFirstCheckbox") }
        awaitMain { tap(form, "Save") }
        awaitMain { ((site()["port_forwarding_config"] as Map<*, *>)["items"] as List<*>).any { (it as Map<*, *>)["name"] == "Web" && (it["port"] as Number).toInt() == 8080 } }
    }

    /** The phone joins the station's Wi-Fi network (home's cards wait for its name) until home shows [card]. */
    private fun onWifi(card: String) {
        awaitMain { shown() is HomeFragment }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Lovelace") })
        awaitMain(seconds = 30) {
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
                .filter { it.javaClass.name.startsWith(GetSsid::class.java.name) }.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            shows(main, card)
        }
    }

    /** The phone joins a network whose router (127.0.0.1: the stand-in station's LAN) answers, so the app goes local. */
    private fun onLan() {
        awaitMain { shown() is HomeFragment }
        cloud.joinLan()
        shadowOf(app.getSystemService(WifiManager::class.java)).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007F })
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .filter { it.javaClass.name.startsWith(WifiGatewayMonitor::class.java.name) }.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        awaitMain { "GET wan" in cloud.localRequests() }
    }

    private fun opened(screen: Class<out Activity>): Activity {
        var next: Intent? = null
        awaitMain { next = shadowOf(main).nextStartedActivity; next?.component?.className == screen.name }
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    /** Home's billing card opens the billing summary, with the plan, its price and the card on file. */
    @Test
    fun theBillingSummary() {
        onWifi("Your bill")
        tap("Your bill")
        val billing = opened(BillingActivity::class.java)
        listOf("Home 500", "$49.99", "Visa 4242").forEach { text -> awaitMain(seconds = 20) { shows(billing, text) } }
    }

    /** Home's Wi-Fi card opens the site's network with its password, and its QR code. */
    @Test
    fun theHomeWifiShowsItsPassword() {
        onWifi("Lovelace")
        tap("Lovelace")
        val wifi = opened(WiFiNetworksActivity::class.java)
        awaitMain(seconds = 20) { shows(wifi, "Lovelace") && shows(wifi, "engine-notes-1843") }
        awaitMain { tap(wifi, "QR code") }
        awaitMain { shows(wifi, "Close") }
    }

    /**
     * The Wi-Fi card on a Zyxel gateway in place of a station: its network comes from the gateway's config, and its
     * password, which that config leaves out, from the cloud encrypted, decrypted with the signed-in account's key.
     */
    @Test
    fun aGatewaysWifiPasswordComesEncrypted() {
        cloud.update("equipment", "equipment-0001", mapOf("type" to "ex3510"))
        cloud.delete("units", "unit-0001")
        // The router is reached at the address of the phone's Wi-Fi gateway.
        shadowOf(app.getSystemService(WifiManager::class.java)).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007F })
        onWifi("Lovelace")
        tap("Lovelace")
        val wifi = opened(WiFiNetworksActivity::class.java)
        awaitMain(seconds = 20) { shows(wifi, "difference-engine-1822") }
    }

    /** The Support tab's rows: e-mail to the support address, the chat as the signed-in support page, and the help center. */
    @Test
    fun contactSupport() {
        tab("thirdTabId", ContactSupportFragment::class.java)
        tap("Write to us")
        awaitMain { shadowOf(main).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            ?.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList() == listOf("support@acme.example") }
        tap("We answer within minutes")
        val chat = opened(WebViewActivity::class.java)
        assertEquals(cloud.url() + "support", chat.intent.getStringExtra("url"))
        assertTrue(chat.intent.getBundleExtra(android.provider.Browser.EXTRA_HEADERS)!!.getString("Authorization")!!.startsWith("Basic "))
        tap("Answers to common questions")
        opened(HelpCenterActivity::class.java)
    }

    /** During the site's outage Support carries a snackbar, whose action tells of the outage. */
    @Test
    fun anOutageShowsOnSupport() {
        cloud.setOutage(true)
        tab("thirdTabId", ContactSupportFragment::class.java)
        awaitMain(seconds = 45) { shows(main, "You will get outage updates.") }
        tap("Get updates")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && findView(ShadowDialog.getLatestDialog().window!!.decorView, "Outage in your area") != null }
    }

    /** The account's visit opens its dialog, whose button opens the reschedule of the account's visit. */
    @Test
    fun anAppointmentsDialog() {
        tab("thirdTabId", ContactSupportFragment::class.java)
        tap("Service visit")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && findView(ShadowDialog.getLatestDialog().window!!.decorView, "2 hours") != null }
        awaitMain { tap(main, "View appointment") }
        val reschedule = opened(RescheduleAppointmentActivity::class.java)
        awaitMain(seconds = 20) { shows(reschedule, "January 15") }
    }

    /** With two visits booked, Support opens the list of both; a visit goes to the calendar, and one that is not pinned opens its reschedule. */
    @Test
    fun theAppointmentList() {
        cloud.create("appointments", mapOf("work_type" to mapOf("name" to "Installation", "estimated_duration" to 1,
            "duration_type" to "Hours", "category" to "ServiceInstallation"), "service_appointment" to mapOf("id" to "appointment-0002",
            "timezone" to "America/New_York", "arrival_window_start" to 1_801_000_000_000L, "arrival_window_end" to 1_801_007_200_000L,
            "sched_start_time" to 1_801_000_000_000L, "sched_end_time" to 1_801_007_200_000L, "pinned" to true,
            "status" to "Scheduled", "status_category" to "Scheduled")))
        tab("thirdTabId", ContactSupportFragment::class.java)
        tap("Service visit")
        awaitMain { top() is AppointmentListFragment && shows(main, "Installation") }
        // A visit's calendar button hands its event to the calendar.
        tap("Add to calendar")
        awaitMain { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_INSERT }
            ?.getLongExtra(android.provider.CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) == 1_800_000_000_000L }
        tap("View appointment")
        assertEquals("appointment-0001", opened(RescheduleAppointmentActivity::class.java).intent
            .getStringExtra("RescheduleAppointmentActivityKeyAppointmentId"))
    }

    /** The account's screen-time rule shows its schedule and device, and turning it off is saved. */
    @Test
    fun turnOffAScreenTimeRule() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Screen time rules")
        listOf("School nights", "Blocked 9:30 to 7:00, Monday, Tuesday, Wednesday, Thursday, Sunday", "Byron's tablet").forEach { await(it) }
        tap("switchRowSwitch")
        awaitMain { cloud.update("restrictions", "restriction-0001", emptyMap<String, Any>())["enabled"] == false }
    }

    /** A rule's devices and sites are picked on their own pages, and the edited rule is saved to the account. */
    @Test
    fun pickARulesDevicesAndSites() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Screen time rules")
        tap("School nights")
        val editor = started()
        awaitMain { tap(editor, "firstCell") }
        awaitMain { tap(editor, "Ada's laptop") }
        awaitMain { tap(editor, "actionSave") }
        awaitMain { tap(editor, "contentCell") }
        awaitMain { tap(editor, "Gambling") }
        awaitMain { tap(editor, "actionSave") }
        awaitMain { tap(editor, "action_save") }
        awaitMain { rule("School nights")?.let { (it["macs"] as List<*>).toSet() == setOf("02:00:00:00:00:01", "02:00:00:00:00:02") && it["services"] == listOf("service-0007") } == true }
    }

    /** A new rule needs a name; with one and a start time it is created, and a rule is deleted once confirmed. */
    @Test
    fun createAndDeleteAScreenTimeRule() {
        tab("fourthTabId", SettingsFragment::class.java)
        tap("Screen time rules")
        await("School nights")
        tap("fab")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && tap(main, "General") }
        val editor = started()
        awaitMain { type(editor, "inputEdit", " ") }
        awaitMain { shows(editor, "Enter a name for this rule.") && findView(editor.window.decorView, "action_save") == null }
        awaitMain { type(editor, "inputEdit", "Homework") }
        awaitMain { tap(editor, "secondCell") }
        awaitMain { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(16, 30) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { tap(editor, "action_save") }
        awaitMain { (rule("Homework")?.get("start_time") as Number?)?.toInt() == 16 * 60 + 30 }
        tap("School nights")
        val school = started()
        awaitMain { tap(school, "action_delete") }
        awaitMain { tap(school, "OK") }
        awaitMain { rule("School nights") == null }
    }

    /** A device's details show its address and today's use from the stand-in's samples; pausing it is saved, and its rules are listed. */
    @Test
    fun aDevicesDetails() {
        openDevice("Byron's tablet")
        listOf("192.168.1.102", "70", "MB").forEach { await(it) }
        tap("primaryButton")
        awaitMain { device()["paused"] == true && shows(main, "Paused") && shows(main, "Resume internet") }
        tap("primaryButton")
        awaitMain { device()["paused"] == false && shows(main, "Pause internet") }
        tap("deviceDetailsCell")
        await("School nights")
        tab("firstTabId", HomeFragment::class.java)
    }

    /** A device's details on the LAN: on the station's own network, pausing goes to the station, which keeps it. */
    @Test
    fun pauseADeviceOnTheLan() {
        onLan()
        openDevice("Byron's tablet")
        tap("primaryButton")
        awaitMain { "PATCH devices/device-0002" in cloud.localRequests() && device()["paused"] == true && shows(main, "Resume internet") }
    }

    /** On the station's network the socket service connects to the station, whose connected clients show online. */
    @Test
    fun theStationsClientsShowOnline() {
        val station = StationSocket(cloud, StationSocket.DEFAULT_KEY)
        System.setProperty(UrlConfig.SOCKET_PORT_SETTING, station.port().toString())
        try {
            onLan()
            // The app starts its socket service; the host runs it.
            var service: Intent? = null
            awaitMain { service = shadowOf(app).nextStartedService; service != null }
            Robolectric.buildService(SocketService::class.java, service).create().startCommand(0, 1)
            awaitMain { station.connected() }
            tap("secondTabId")
            // The two wireless devices it reported are online; the wired TV is not.
            awaitMain(seconds = 30) { findNode(main, "Ada's laptop", SemanticsActions.OnClick) != null && shows(main, "Online (2)") && shows(main, "Offline (1)") }
        } finally {
            station.stop()
            System.clearProperty(UrlConfig.SOCKET_PORT_SETTING)
        }
    }

    /** A device's new name and category are saved to the stand-in. */
    @Test
    fun renameADevice() {
        openDevice("Byron's tablet")
        tap("secondaryButton")
        // Save shows once the typed name is checked (a late load of the device sets the form back: it is typed again).
        awaitMain(seconds = 30) { type(main, "inputListEditText", "Byron's iPad") && pause().let { shows(main, "Save") } }
        tap("Gaming")
        // The pick is kept once the list shows it chosen.
        awaitMain { findView(main.window.decorView, "Gaming")?.isActivated == true }
        tap("Save")
        awaitMain { device()["name"] == "Byron's iPad" && device()["category"] == "gaming" }
    }

    /** The Devices tab, then the details of the device named [name]. */
    private fun openDevice(name: String) {
        tap("secondTabId")
        awaitMain(seconds = 30) { findNode(main, name, SemanticsActions.OnClick) != null }
        tap(name)
    }

    /** The stand-in's copy of the seeded Byron's tablet. */
    private fun device() = cloud.update("devices", "device-0002", emptyMap<String, Any>())

    /** The stand-in's screen-time rule named [name], or null. */
    private fun rule(name: String) = cloud.records("restrictions").map { it as Map<*, *> }.firstOrNull { it["name"] == name }

    /** Turns the automatic switch of the internet screen's [section] off until its [field] shows (a late load sets it back). */
    private fun turnOff(section: String, field: String) = awaitMain(seconds = 30) {
        (findView(main.window.decorView, section)?.let { findView(it, "switchTextSwitch") } as CompoundButton?)?.takeIf { it.isChecked }?.performClick()
        findView(main.window.decorView, field) != null
    }

    /** The activity MainActivity started last, set up, once it has been started. */
    private fun started(): Activity = shadowOf(main).apply { awaitMain { peekNextStartedActivity() != null } }.nextStartedActivity.let {
        Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get()
    }

    /** The stand-in's copy of the seeded site. */
    private fun site() = cloud.update("usersites", "usersite-0001", emptyMap<String, Any>())

    private fun await(text: String) = awaitMain { shows(main, text) }

    /** The events the analytics library keeps in its own database until it uploads them. */
    private fun amplitudeEvents(): List<JSONObject> {
        val store = AmplitudeClient::class.java.getDeclaredField("dbHelper").apply { isAccessible = true }.get(Amplitude.getInstance())
        // The client lives on from an earlier test, whose end closed the database it had open: it is opened afresh. The
        // library's own thread writes under the helper's lock and closes the database after each write.
        return synchronized(store) { (store as SQLiteOpenHelper).apply { close() }.readableDatabase.rawQuery("SELECT event FROM events", null).use { rows ->
            generateSequence { if (rows.moveToNext()) JSONObject(rows.getString(0)) else null }.toList()
        } }
    }
}
