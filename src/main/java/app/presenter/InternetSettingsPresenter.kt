/*
 * Keeps two copies of the settings, the loaded one and the edited one, and decides whether saving
 * is possible by comparing them with differsFrom and checking the three section presenters. load
 * feeds each router value into both copies and into the sections. save is called after each edit
 * with the raw form values and runs validation again. onSave sends the edited copy on the default
 * dispatcher and then adopts it as the loaded copy. Each of these paths ends in updateSaveAction,
 * which shows or hides the save action from canSave.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.intent.Loadable
import app.logging.GlobalLogger
import app.network.model.WanSettingsConstraint
import app.normalize.InputNormalizer
import app.router.RouterSettingsMapper
import app.router.RouterSettingsUpdater
import app.view.FullScreenView
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Presenter of the internet (WAN) settings screen. It loads the unit's connection settings into
 * the WAN, PPPoE and DNS sections, keeps the edited settings in [wanSettings] as the user types,
 * validates each edit through the section presenters, shows the save action only while there is a
 * valid change, and sends the edited settings to the router on save.
 */
class InternetSettingsPresenter(
    private val dispatchers: Dispatchers,
    /** Shows the loader while the settings are being saved. */
    val view: Loadable,
    /** The screen: its sections and its save action. */
    val hostView: FullScreenView,
    val routerSettingsUpdater: RouterSettingsUpdater,
    /** Trims what the user typed; blank input counts as no value. */
    val locale: InputNormalizer,
    private val getRouterSettings: RouterSettingsMapper,
    private val wanSettingsPresenter: WanSettingsPresenter,
    private val pppoeSettingsPresenter: PppoeSettingsPresenter,
    private val dnsSettingsPresenter: DnsSettingsPresenter,
) : ScopedPresenter(dispatchers) {

    /** The settings as last loaded from, or saved to, the router. */
    private var loadedWanSettings: WanSettingsConstraint? = null

    /** The settings as edited on the screen; null until the router settings have loaded. */
    var wanSettings: WanSettingsConstraint? = null

    /**
     * Becomes true after load delivers its first non-null settings or a save succeeds; nothing
     * here sets it back to null.
     */
    val isRouterSettingsLoaded: Boolean
        get() = loadedWanSettings != null

    /**
     * Observes the unit's connection settings and fills the screen with each new value.
     */
    fun load() {
        // filterNotNull skips null emissions, so until a real value arrives both copies stay null
        // and onSave does nothing.
        getRouterSettings.observeRouterSettings()
            .filterNotNull()
            .onEach { settings ->
                loadedWanSettings = settings
                // Both copies are reset on every emission, so a later value from the router
                // replaces any unsaved edits.
                wanSettings = settings
                showSettings(settings)
            }
            .catch {
                // Errors from the source and from showSettings both end up here; the flow then
                // completes, so no further router values arrive until load is called again.
                GlobalLogger.error("Error loading the internet settings.", it)
                hostView.showSnackbar(null)
            }
            .launchIn(this)
    }

    /**
     * Takes the whole form after each edit: stores it as the edited settings, validates the
     * sections and updates the save action. The WAN cell's choice turns PPPoE on; the address and
     * DNS switches are on for automatic settings, so off means static.
     */
    suspend fun save(
        wanConnected: Boolean,
        pppoeUser: String,
        pppoePass: String,
        ipAddrSwitchOff: Boolean,
        ipAddress: String,
        subnetMask: String,
        gateway: String,
        dnsSwitchOff: Boolean,
        dnsServerI: String,
        dnsServerII: String,
    ) {
        // Runs first so that, by the time canSave runs in updateSaveAction, the edited settings
        // already reflect the form values just passed in.
        WanSettingsUpdateCoroutine(
            presenter = this,
            staticWan = ipAddrSwitchOff,
            wanIpAddress = ipAddress,
            wanNetmask = subnetMask,
            wanGateway = gateway,
            pppoeEnabled = wanConnected,
            pppoeUsername = pppoeUser,
            pppoePassword = pppoePass,
            staticDns = dnsSwitchOff,
            dnsServerOne = dnsServerI,
            dnsServerTwo = dnsServerII,
        ).runCoroutine(this)
        // The PPPoE choice also sets staticVisible, the same value showSettings passes from the
        // loaded settings.
        wanSettingsPresenter.saveWanSettings(
            staticVisible = wanConnected,
            isStatic = ipAddrSwitchOff,
            ipAddress = ipAddress,
            subnetMask = subnetMask,
            gateway = gateway,
        )
        pppoeSettingsPresenter.savePppoeSettings(wanConnected, pppoeUser, pppoePass)
        // The DNS section reports through isValid rather than hasValidationErrors, and canSave
        // reads it afterwards.
        dnsSettingsPresenter.validate(dnsSwitchOff, dnsServerI, dnsServerII)
        updateSaveAction()
    }

    /**
     * Sends the edited settings to the router when they are valid and differ from the loaded
     * ones; failures are handled by [WanModelUpdateErrorHandler].
     */
    fun onSave() {
        // Nothing is sent before the first settings have loaded.
        val settings = wanSettings ?: return
        // Repeats the test that drives the save action, so a call made while the action is hidden
        // sends nothing.
        if (!canSave()) return
        // An exception skips the remaining lines of the block, so loadedWanSettings keeps its old
        // value and canSave still sees the change. What happens to the loader on failure is up to
        // WanModelUpdateErrorHandler.
        launch(WanModelUpdateErrorHandler(this)) {
            view.showLoading()
            // The update runs on the default dispatcher; the lines after withContext resume in the
            // presenter's own context.
            withContext(dispatchers.defaultDispatcher()) {
                WanModelUpdateCoroutine(this@InternetSettingsPresenter, settings).invokeUpdate(this)
            }
            // The captured settings become the loaded copy, not the current wanSettings, so edits
            // made during the save still differ and keep the save action shown.
            loadedWanSettings = settings
            view.hideLoading()
            updateSaveAction()
        }
    }

    /**
     * Runs [block] on the presenter's scope, at once on the calling thread.
     */
    fun execute(block: () -> Unit): Job = launch(start = CoroutineStart.UNDISPATCHED) { block() }

    /**
     * The == true makes a null edited copy count as unsaveable. For example, an edited copy equal
     * to the loaded one, or any section with an error, makes this false.
     */
    private fun canSave(): Boolean =
        wanSettings?.differsFrom(loadedWanSettings) == true &&
            !wanSettingsPresenter.hasValidationErrors() &&
            !pppoeSettingsPresenter.hasValidationErrors() &&
            dnsSettingsPresenter.isValid()

    /** The screen's hideProgress shows the save action and showProgress hides it. */
    private fun updateSaveAction() {
        if (canSave()) hostView.hideProgress() else hostView.showProgress()
    }

    /**
     * Fills the sections from router values: addresses become dotted text, the netmask is passed
     * unchanged, and missing DNS servers become empty strings.
     */
    private suspend fun showSettings(settings: WanSettingsConstraint) {
        wanSettingsPresenter.saveWanSettings(
            staticVisible = settings.pppoeEnabled,
            isStatic = settings.staticWan,
            ipAddress = settings.wanIpAddress?.asString(),
            subnetMask = settings.wanNetmask,
            gateway = settings.wanGateway?.asString(),
        )
        pppoeSettingsPresenter.savePppoeSettings(settings.pppoeEnabled, settings.pppoeUsername, settings.pppoePassword)
        dnsSettingsPresenter.validate(
            settings.staticDns,
            settings.dnsServerOne?.asString().orEmpty(),
            settings.dnsServerTwo?.asString().orEmpty(),
        )
        updateSaveAction()
    }
}
