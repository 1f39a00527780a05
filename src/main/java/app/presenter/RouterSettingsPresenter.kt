/*
 * Turns a stream of router state into a sorted settings list for an adapter and handles the
 * settings screen's actions. observeSettingsInfo is the data path: each distinct state is stored
 * as view.config, mapped into a SettingsModel kept in settingsInfo, and its items diffed into
 * updateCallback. The action methods read these two cached values, so support, third-party and
 * reboot actions do nothing before the first emission. Reset, reboot and logout each wait for a
 * navigator confirmation, then launch a coroutine in this presenter's scope that works on the
 * default dispatcher and reports failure through a CoroutineExceptionHandler.
 */
package app.presenter

import android.content.ActivityNotFoundException
import app.cloud.DashboardUrlProvider
import app.cloud.DataResetter
import app.common.processDiffs
import app.coroutines.Dispatchers
import app.device2.ProductLine
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.diff.AdapterCallback
import app.diff.SortedListDiffCallback
import app.flow.startWithIfNonNull
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.GlobalLogger
import app.ui.mapper.RouterSettingsEntries
import app.model3.ScreentimeModelProvider
import app.model3.SettingsModel
import app.intent.SettingsNavigator
import app.pairing.UnitState
import app.pairing.toUnitType
import res.SettingsRes
import app.router.CloudStatusFetcher
import app.router.LocalApiHealthChecker
import app.router.RouterStateFlows
import app.view.ConfigurableView
import app.view.SnackbarView.SnackbarDuration

/**
 * ItemFinder calls such as getItemAt are delegated to resourceProvider.
 */
class RouterSettingsPresenter(
    private val dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val view: ConfigurableView,
    private val navigator: SettingsNavigator,
    private val getBillingUrl: DashboardUrlProvider,
    private val logout: DataResetter,
    private val rebootUnit: CloudStatusFetcher,
    private val factoryResetUnit: LocalApiHealthChecker,
    private val mapper: RouterSettingsEntries,
    private val getSettingsInfoWrapper: RouterStateFlows,
    private val tomahawkRebootPresenter: TomahawkRebootPresenter,
    private val screentimeTemplateSupplier: ScreentimeModelProvider,
    private val diffProcessor: SortedListDiffCallback,
    private val updateCallback: AdapterCallback
) : ScopedPresenter(dispatchers), ItemFinder by resourceProvider {

    /**
     * Only used as the snackbar text when the third-party router page can't be opened.
     */
    private val title: String
        by getItemAt(SettingsRes.thirdPartyRouterError)

    /**
     * Stays null until the first state has been mapped, so readers must handle null.
     */
    private var settingsInfo: SettingsModel? = null

    override fun onLoadingStarted() {
        super.onLoadingStarted()
        tomahawkRebootPresenter.showIfIdle()
    }

    override fun onLoadingFinished() {
        super.onLoadingFinished()
        tomahawkRebootPresenter.hideIfBusy()
    }

    fun openAdvancedSettings() {
        navigator.navigateTo(screentimeTemplateSupplier.contentModel)
    }

    fun openDetailSettings() {
        navigator.navigateTo(screentimeTemplateSupplier.appServiceModel)
    }

    fun observeSettingsInfo() {
        // Repeated equal states are dropped before mapping. The cached view.config, if any, is
        // emitted first so the list is rebuilt before the source emits.
        getSettingsInfoWrapper.buildRouterState()
            .distinctUntilChanged()
            .startWithIfNonNull(view.config)
            .onEach { view.config = it }
            .map(mapper::createState)
            .onEach { settingsInfo = it }
            .map { it.items }
            .flowOn(dispatchers.defaultDispatcher)
            .processDiffs(diffProcessor, updateCallback, dispatchers)
            .catch {
                // catch ends the collection, so later state changes are not shown until
                // observeSettingsInfo is called again.
                GlobalLogger.error("Error Retrieving Settings Info", it)
                view.showSnackbar(null)
            }
            .launchIn(this)
    }

    fun openBillingUrl() {
        // A null URL opens nothing. A missing model or flag counts as false, so isInternetUser is
        // only true once the model says so.
        getBillingUrl.buildUrl()?.let { navigator.openUrl(settingsInfo?.isInternetUser == true, it) }
    }

    fun openSupportUrl() {
        // Returns silently when no model or no referral code is available yet.
        val info = settingsInfo ?: return
        val code = info.referralCode ?: return
        navigator.openSupportLink(info.referralName, code)
    }

    fun openThirdPartySettings() {
        try {
            val state = view.config?.unitState
            // Only the ThirdPartyRouter state carries an IP address; any other state, or a null
            // config, does nothing.
            if (state is UnitState.ThirdPartyRouter) {
                navigator.openThirdPartyRouter(state.ipAddress)
            }
        } catch (e: ActivityNotFoundException) {
            GlobalLogger.warn("Error opening third party router advanced settings.", e)
            view.showSnackbarWithOptions(title, SnackbarDuration.LONG, null, null, null, null, null)
        }
    }

    fun resetUnit() {
        navigator.confirmReset {
            launch(CoroutineExceptionHandler { _, exception ->
                GlobalLogger.error("Error resetting Unit.", exception)
                view.showSnackbar(null)
            }) {
                // Progress is shown before the work starts, so a failure ends with the error
                // snackbar instead.
                navigator.showProgress()
                withContext(dispatchers.defaultDispatcher) {
                    factoryResetUnit.pingLocalApi()
                }
            }
        }
    }

    fun rebootUnit() {
        // Both the config and its unitState must be non-null, otherwise no confirmation is shown
        // at all.
        view.config?.let { config -> config.unitState?.let { state ->
            navigator.confirmReboot(state) {
                // Tomahawk units reboot through their own presenter; others go through the cloud call.
                when (state) {
                    is UnitState.Tomahawk -> tomahawkRebootPresenter.reboot()
                    else -> when (state.toUnitType()) {
                        // States that are not the Tomahawk subtype but still map to TOMAHAWK take
                        // the same presenter path. Any other type needs a cloudId, or nothing
                        // happens.
                        ProductLine.TOMAHAWK -> tomahawkRebootPresenter.reboot()
                        else -> view.config?.routerSettings?.cloudId?.let { usersiteId ->
                            launch(CoroutineExceptionHandler { _, exception ->
                                GlobalLogger.error("Error rebooting Unit.", exception)
                                // For ARROWHEAD units a failure is only logged, with no snackbar.
                                if (state.toUnitType() != ProductLine.ARROWHEAD) {
                                    view.showSnackbar(null)
                                }
                            }) {
                                navigator.showRebootProgress()
                                withContext(dispatchers.defaultDispatcher) {
                                    rebootUnit.fetchStatus(usersiteId)
                                }
                            }
                        }
                    }
                }
            }
        } }
    }

    fun logout() {
        navigator.confirmLogout {
            launch(CoroutineExceptionHandler { _, exception ->
                // A failed sign-out is only logged; the user is still taken to the welcome screen.
                GlobalLogger.error("Error signing user out.", exception)
                navigator.navigateToWelcome()
            }) {
                // Clears the stored data off the main thread before leaving.
                withContext(dispatchers.defaultDispatcher) {
                    logout.clearAll()
                }
                // Runs only after clearAll has returned without throwing.
                navigator.navigateToWelcome()
            }
        }
    }
}
