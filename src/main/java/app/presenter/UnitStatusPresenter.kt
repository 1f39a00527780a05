/*
 * Drives the bottom navigation view from several background streams: pairing changes pick the
 * navbar mode and may start a connection poll, a polled health flow sets the unit's online flag,
 * and polled appointments badge the support tab. The last pairing value is kept in `pairingState`,
 * which the navigation calls and the online calculation read. Until `observePairingState` has
 * emitted, they use the `PAIRED_LIMITED` default, so it should start before `observeIssues`. Every
 * job is launched in this presenter's scope. The issues and appointments jobs are replaced on each
 * call, and `onLoadingFinished` cancels the issues job.
 */
package app.presenter

import app.appointments2.AvailableTimesUseCase
import com.norrovex.quasar.api.model.cloud.Appointment
import com.norrovex.quasar.api.model.cloud.Issue
import com.norrovex.quasar.ui.widget.BottomNavbar
import app.coroutines.Dispatchers
import app.flow.doOnError
import flow.ignoreErrors
import flow.logErrors
import app.flow.onErrorEmitItem as onErrorReturn
import app.flow.pollUntilSuccess
import flow.retryOnError
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging.GlobalLogger
import app.ui.mapper.RebootStatusMapper
import app.navigation.MainContainerPresenter
import app.router.PairedStateMonitor
import app.router.UsersiteStateObserver
import app.device2.ProductLine
import app.device3.AccountSettings
import app.device3.TomahawkLocalSettings
import app.pairing.PairingState
import app.pairing.UnitHealth as UnitHealthState
import app.unit.issues.AccountRegionProvider
import app.unit.issues.UnitIssueFlows
import app.view.BottomNavView
import view.TabBadgeView

class UnitStatusPresenter(
    private val dispatchers: Dispatchers,
    private val view: BottomNavView,
    private val navigator: MainContainerPresenter,
    private val accountSettings: AccountSettings,
    private val getUnitHealthState: UnitIssueFlows,
    private val getPairedStateChanges: PairedStateMonitor,
    private val getUnitType: AccountRegionProvider,
    private val pollUntilConnected: UsersiteStateObserver,
    private val getAppointments: AvailableTimesUseCase,
    private val tomahawkLocalSettings: TomahawkLocalSettings,
    private val rebootSnackbarMapper: RebootStatusMapper,
    private val tomahawkRebootPresenter: TomahawkRebootPresenter,
) : ScopedPresenter(dispatchers) {

    /**
     * Built once on first use, so `observeIssues` and callers of `getPollingFlow` get the same
     * flow definition: a 30-second poll of the supported unit state that runs upstream on the
     * default dispatcher.
     */
    private val unitHealthFlow by lazy {
        pollUntilSuccess(interval = 30.seconds,
            flowGetter = {
                getUnitHealthState.supportedUnitStateMonitor
            })
            .flowOn(dispatchers.defaultDispatcher)
    }

    fun getPollingFlow() = unitHealthFlow

    private var issuesJob: Job? = null
    private var appointmentsJob: Job? = null
    /**
     * Written on the default dispatcher by the pairing observer. It is read by `openUnitScreen`,
     * `openUnitSetup` and the online mapping in `observeIssues`.
     */
    private var pairingState: PairingState = PairingState.PAIRED_LIMITED
    /**
     * Set before a connection poll is launched and cleared in that poll's `onCompletion`, so at
     * most one poll runs however many needs-connection states arrive.
     */
    private var waitingForConnection: Boolean = false

    fun openUnitScreen(clearBackStack: Boolean = false) {
        navigator.showLoadingScreen(clearBackStack, pairingState)
    }

    fun openUnitSetup() {
        navigator.showHomeScreen(pairingState)
    }

    fun cancelAppointmentsJob() {
        appointmentsJob?.cancel()
    }

    fun cancelIssuesJob() {
        issuesJob?.cancel()
    }

    fun observePairingState() {
        // Each `flowOn` moves only the operators above it, back to the previous `flowOn`. State
        // capture runs on default, the view updates on main, and `waitForConnection` on default.
        // `catch` only logs, which ends the observation.
        getPairedStateChanges.observePairedState()
            .onEach { pairingStatus -> pairingState = pairingStatus }
            .flowOn(dispatchers.defaultDispatcher)
            .onEach {
                updateNavbar(it.hasFullAccess())
                // This only forces the unit offline. Setting it online again is left to
                // `observeIssues`.
                if (it.needsConnection()) {
                    view.setUnitOnline(false)
                }
                navigator.showHomeIfActive(it)
            }
            .flowOn(dispatchers.mainDispatcher)
            .onEach { waitForConnection(it) }
            .flowOn(dispatchers.defaultDispatcher)
            .catch { GlobalLogger.error("Error listening to ${PairingState::class.simpleName} changes.", it) }
            .launchIn(this)
    }

    fun observeAppointments() {
        // Cancelling first means repeated calls leave a single appointment poll running.
        appointmentsJob?.cancel()
        appointmentsJob = pollUntilSuccess(interval = 30.seconds,
            flowGetter = {
                // The status API hands out an untyped flow; its items are appointment lists.
                @Suppress("UNCHECKED_CAST")
                getAppointments.getAvailableTimes() as Flow<List<Appointment>>
            })
            .flowOn(dispatchers.defaultDispatcher)
            .onEach { appointments ->
                // The support tab is badged while any appointment needs attention
                val hasAppointment = appointments.any { a -> a.serviceAppointment.isReschedulable }
                // For example, two appointments with only one reschedulable show the badge, and an
                // empty list hides it.
                if (hasAppointment) {
                    view.showBadge(TabBadgeView.Tab.SUPPORT)
                } else {
                    view.hideBadge(TabBadgeView.Tab.SUPPORT)
                }
            }
            .doOnError { GlobalLogger.error("Error listening to ${Appointment::class.simpleName} changes", it) }
            .onErrorReturn { emptyList() }
            .flowOn(dispatchers.mainDispatcher)
            .launchIn(this)
    }

    fun observeIssues() {
        issuesJob?.cancel()
        // `or` and `and` here are non-short-circuit, so both settings are read on every item.
        // Healthy and paired gives online. Unhealthy with `isShowHealthy` and paired also gives
        // online. Any health while unpaired gives offline.
        issuesJob = unitHealthFlow
            .map { healthState ->
                ((healthState is UnitHealthState.Healthy) or accountSettings.isShowHealthy) and
                        pairingState.isPaired()
            }
            .flowOn(dispatchers.defaultDispatcher)
            .onEach { online -> view.setUnitOnline(online) }
            .doOnError { view.setUnitOnline(true) }
            .catch {
                GlobalLogger.debug("Error listening to ${Issue::class.simpleName}s in " +
                        "${UnitStatusPresenter::class.simpleName}.")
            }
            .launchIn(this)
    }

    private fun waitForConnection(pairingState: PairingState) {
        // Only one connection poll runs at a time
        if (pairingState.needsConnection() and !waitingForConnection) {
            waitingForConnection = true
            // Converts 30 seconds to 30000 ms. Errors are retried, logged, then swallowed.
            // Completion or cancellation lets a later needs-connection state start a new poll.
            pollUntilConnected.observeUsersite(30.seconds.inWholeMilliseconds)
                .retryOnError()
                .logErrors()
                .ignoreErrors()
                .onCompletion { waitingForConnection = false }
                .flowOn(dispatchers.defaultDispatcher)
                .launchIn(this)
        }
    }

    private fun updateNavbar(showFullNavbar: Boolean) {
        val unitStatus = getUnitType.getAccountRegion()
        // The order of the branches matters. Without full access the navbar is always limited.
        // With full access, TOTEM, ARROWHEAD or an unknown (null) region get the full navbar, and
        // any other product line gets the limited one.
        val navbarMode = when {
            !showFullNavbar -> BottomNavbar.Mode.LIMITED
            unitStatus == ProductLine.TOTEM -> BottomNavbar.Mode.FULL
            unitStatus == ProductLine.ARROWHEAD -> BottomNavbar.Mode.FULL
            unitStatus == null -> BottomNavbar.Mode.FULL
            else -> BottomNavbar.Mode.LIMITED
        }
        view.setNavbar(navbarMode)
    }

    // The reboot presenter the snackbar's action uses loads and stops with this one, as in RouterSettingsPresenter.
    override fun onLoadingStarted() {
        super.onLoadingStarted()
        tomahawkRebootPresenter.showIfIdle()
    }

    override fun onLoadingFinished() {
        super.onLoadingFinished()
        // After loading finishes the online flag stops updating until `observeIssues` is called
        // again.
        issuesJob?.cancel()
        tomahawkRebootPresenter.hideIfBusy()
    }


    fun checkRebootStatus(): Job = launch {
        // If the mapper returns null nothing happens, and any snackbar already shown stays as it
        // is.
        rebootSnackbarMapper.toRebootState(tomahawkLocalSettings.rebootStatus)?.run {
            if (this.state != TomahawkLocalSettings.RebootStatus.NO_REBOOT_REQUIRED) {
                // Every state except `NO_REBOOT_REQUIRED` shows the snackbar. Only
                // `REQUIRES_REBOOTING` gets a tap action, which opens the reboot dialog; the other
                // states pass a null action.
                view.showRebootSnackbar(
                    this.state,
                    this.message,
                    if (this.state == TomahawkLocalSettings.RebootStatus.REQUIRES_REBOOTING)
                        this@UnitStatusPresenter::showRebootTomahawkDialog else null,
                    actionResId,
                    backgroundColor,
                    actionTextColor,
                    icon
                )
            } else {
                view.hideRebootSnackbar()
            }
        }
    }

    private fun showRebootTomahawkDialog() {
        // Confirming asks the reboot presenter to reboot. Dismissing or cancelling shows the
        // reboot prompt instead, so the pending reboot stays visible.
        navigator.showDialog(onReboot = { tomahawkRebootPresenter.reboot() },
            onDismissOrCancel = { view.showRebootPrompt() })
    }
}
