/*
 * Drives a support screen's row list and site-outage banner from two coroutine flows launched in
 * the presenter's own scope, and turns row clicks into navigator calls paired with analytics
 * events. Appointment data from getAppointments becomes an appointment group, which is stored in
 * appointmentState and then expanded by mapper into action rows. Those rows are pushed to the view
 * and diffed into the adapter. A separate outage flow toggles an indefinite snackbar, and
 * snackbarShown keeps show and dismiss from repeating. The click handlers read appointmentState,
 * so until the appointment flow first emits they see the empty item, and onLoadingFinished cancels
 * both flows until the observe methods are called again.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.common.processDiffs
import app.diff.AdapterCallback
import app.diff.SortedListDiffCallback
import app.flow.startWith
import app.flow.onErrorAction
import app.flow.onErrorEmitItem
import app.intent.SupportNavigator
import app.model3.AppointmentStateWrapper
import app.model3.AppointmentListItem
import app.model3.NoAppointments as NoAppointment
import app.model3.MultipleAppointments as PinnedAppointment
import app.model3.UpcomingAppointment
import app.res.DimenRes
import app.res.StringRes
import app.router.SiteOutageProvider
import app.appointments2.AvailableTimesUseCase
import app.reboot.BillingSettings as AccountSettings
import app.device3.SecuritySettings
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.ui.mapper.ActionListMapper
import app.ui.mapper.AppointmentGroupMapper
import app.view.ItemListView
import app.view.SnackbarView
import app.viewmodel.BaseViewModel
import app.viewmodel.SupportRowViewModel
import analytics.AnalyticsProvider
import app.logging.GlobalLogger
import com.norrovex.quasar.api.model.cloud.Appointment
import com.norrovex.quasar.api.model.stats.SiteOutageInfoStat
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * ItemFinder is met by handing getItemAt and findItem straight to resourceProvider, and the
 * snackbarMessage and errorMessage delegates resolve through that getItemAt.
 */
class SupportPresenter
    constructor(
        private val dispatchers: Dispatchers,
        private val resourceProvider: ResourceProvider,
        private val view: ItemListView,
        private val navigator: SupportNavigator,
        private val diffProcessor: SortedListDiffCallback,
        private val updateAdapterCallback: AdapterCallback,
        private val accountSettings: AccountSettings,
        private val mapper: ActionListMapper,
        private val appointmentMapper: AppointmentGroupMapper,
        private val pollSiteOutage: SiteOutageProvider,
        private val getAppointments: AvailableTimesUseCase,
        private val analyticsProvider: AnalyticsProvider,
        private val securitySettings: SecuritySettings,
    ) : ScopedPresenter(dispatchers),
        ItemFinder {
        // Only showSnackbar and dismissSnackbar change this flag, which records whether this
        // presenter has put the outage snackbar up.
        private var snackbarShown = false
        // Kept so that a repeated observeTicketUpdates cancels the earlier collector before
        // launching a new one, instead of leaving two collectors writing to the same view.
        private var ticketJob: Job? = null
        private var outageJob: Job? = null
        // Written as a side effect of createAppointmentsFlow and read by the click handlers. It
        // holds the mapper's empty item until the first appointment list arrives.
        private var appointmentState: AppointmentListItem = appointmentMapper.getEmptyItem()

        fun observeTicketUpdates() {
            ticketJob?.cancel()
            // Start from the items already shown, or the default actions
            val items = view.getItems() as List<BaseViewModel>? ?: mapper.actions
            val newTicketFlow =
                createAppointmentsFlow().map {
                    mapper.buildActions(it)
                }

            // Upstream errors are logged and replaced by the default actions, then the seed list
            // is emitted first. A list equal to what the view already holds is dropped, and each
            // surviving list is stored in the view. Everything above flowOn runs on the default
            // dispatcher, and only after that are the lists diffed into the adapter.
            ticketJob =
                newTicketFlow
                    .onErrorAction {
                        GlobalLogger.shared.error("Error retrieving support ticket updates.", it)
                    }
                    .onErrorEmitItem {
                        mapper.actions
                    }
                    .startWith(items)
                    .distinctUntilChanged { oldValue, newValue ->
                        isSameAppointmentList(
                            oldValue,
                            newValue,
                        )
                    }
                    .onEach { updatedTicketRows ->
                        view.setItems(updatedTicketRows)
                    }.flowOn(dispatchers.defaultDispatcher)
                    .processDiffs(
                        diffProcessor = diffProcessor,
                        updateCallback = updateAdapterCallback,
                        dispatchers = dispatchers,
                    ).catch { error ->
                        GlobalLogger.shared.error("Error retrieving support ticket updates.", error)
                        // catch only sees failures that escape the chain above it, processDiffs
                        // included, and after it the flow completes. No further row updates arrive
                        // until observeTicketUpdates is called again.
                        view.showSnackbar(null)
                    }.launchIn(this)
        }

        fun observeSiteOutage() {
            outageJob?.cancel()
            // Seeding with the forced-outage setting lets the banner reflect that setting before
            // the provider's first poll arrives.
            outageJob =
                pollSiteOutage
                    .getSiteOutageInfoFlow()
                    .startWith(SiteOutageInfoStat(accountSettings.isSiteOutageForced()))
                    .flowOn(dispatchers.defaultDispatcher)
                    .onEach { stat ->
                        when {
                            // With the guards in showSnackbar and dismissSnackbar, the stat
                            // sequence true, true, false shows the snackbar once and dismisses it
                            // once.
                            stat.isInOutage -> showSnackbar(view)
                            else -> dismissSnackbar(view)
                        }
                    }
                    .catch { error ->
                        GlobalLogger.shared.error("Error polling Site Outage on Support Screen.", error)
                    }.launchIn(this)
        }

        /**
         * Handle click events on the Support screen's actions.
         * @param item Item that was selected from the Support screen.
         */
        fun onItemClicked(item: SupportRowViewModel) {
            // Each branch except MESSAGE and APPOINTMENT_RESCHEDULE logs its own analytics event
            // before navigating. Those two hand off to private handlers that do their own
            // tracking.
            when (item.actionType) {
                SupportRowViewModel.SupportActionType.EMAIL -> {
                    analyticsProvider.trackEvent("Support _ Email button selected")
                    navigator.openEmail()
                }
                SupportRowViewModel.SupportActionType.MESSAGE -> onMessageClicked()
                SupportRowViewModel.SupportActionType.SUPPORT_CENTER -> {
                    analyticsProvider.trackEvent("Support _ Support center button selected")
                    navigator.openSupportCenter()
                }
                SupportRowViewModel.SupportActionType.APPOINTMENT_SCHEDULE -> {
                    analyticsProvider.trackEvent("Appointment _ Schedule")
                    // The id comes from whatever appointmentState holds at click time and is null
                    // when that state carries no appointment.
                    navigator.openAppointmentScheduling(appointmentState.appointment?.appointmentId)
                }
                SupportRowViewModel.SupportActionType.APPOINTMENT_RESCHEDULE -> {
                    onAppointmentClicked()
                }
                SupportRowViewModel.SupportActionType.APPOINTMENT_LIST_OPEN -> {
                    analyticsProvider.trackEvent("Appointment _ Show List")
                    // Passes the item list of the latest appointment group, which is the empty
                    // item's list before the flow has emitted.
                    navigator.openAppointmentList(appointmentState.items)
                }
            }
        }

        /**
         * Handle the Call Us action.
         */
        fun onCallUsClicked() {
            analyticsProvider.trackEvent("Support _ Call us button selected")
            navigator.openCall()
        }

        fun onEmailSupportClicked() {
            analyticsProvider.trackEvent("Appointment _ Email Support")
            navigator.openEmail()
        }

        /**
         * Handle the Reschedule action for an appointment.
         */
        fun onRescheduleClicked() {
            analyticsProvider.trackEvent("Appointment _ Reschedule")
            navigator.openReschedule()
        }

        // Returns null rather than Unit when no ticket flow was ever started.
        fun cancelTicketJob(): Unit? = ticketJob?.cancel()

        fun cancelOutageJob(): Unit? = outageJob?.cancel()

        /**
         * Handle click event on the message item.
         */
        private fun onMessageClicked() {
            // The chat is prepared first, the tickets are then marked viewed in accountSettings,
            // and the chat is opened. Only after that is the security token applied to the
            // navigator.
            navigator.prepareChat()
            analyticsProvider.trackEvent("Support _ Chat button selected")
            accountSettings.markZendeskTicketsViewed()
            navigator.openChat()
            navigator.applySecuritySettings(securitySettings.token)
        }

        private fun dismissSnackbar(view: SnackbarView) {
            // Skips the view call when nothing is shown, so repeated non-outage stats cost
            // nothing.
            if (snackbarShown) {
                view.dismissSnackbar()
                snackbarShown = false
            }
        }

        private fun showSnackbar(view: SnackbarView) {
            if (!snackbarShown) {
                // The indefinite duration keeps the banner up until a later non-outage stat
                // dismisses it, and its action opens the outage dialog.
                view.showSnackbarWithOptions(
                    snackbarMessage,
                    SnackbarView.SnackbarDuration.INDEFINITE,
                    navigator::showOutageDialog,
                    StringRes.site_outage_action,
                    null,
                    null,
                    null,
                )
                snackbarShown = true
            }
        }

        private val snackbarDuration: Int by resourceProvider.integer(DimenRes.snackbar_duration)
        // The delegate is created at construction, while the string itself is resolved through
        // getItemAt when the snackbar is first built.
        private val snackbarMessage: String by getItemAt(StringRes.site_outage_message)
        private val errorMessage: String by getItemAt(StringRes.calendar_error)
        private val errorDuration: Int by resourceProvider.integer(DimenRes.error_duration)

        override fun onLoadingFinished() {
            super.onLoadingFinished()
            // Both collectors stop here, so the list and the banner freeze until the observe
            // methods run again.
            cancelTicketJob()
            cancelOutageJob()
        }

        private fun createAppointmentsFlow(): Flow<AppointmentStateWrapper> =
            (getAppointments.getAvailableTimes() as Flow<List<Appointment>>)
                .onErrorAction {
                    GlobalLogger.shared.error("Error retrieving appointments", it)
                }
                .onErrorEmitItem {
                    // An error becomes an empty list, so buildAppointmentGroup still runs and
                    // appointmentState is reset to a group built from no appointments.
                    emptyList()
                }
                .map { availableTimes ->
                    val appointmentGroup = appointmentMapper.buildAppointmentGroup(availableTimes)
                    // Storing the group before wrapping it means that by the time the rows reach
                    // the view, the click handlers already read the same group.
                    appointmentState = appointmentGroup
                    AppointmentStateWrapper(appointmentGroup)
                }

        /**
         * Handle the Add to Calendar action for an appointment.
         */
        fun addAppointmentToCalendar(
            startTime: Long,
            endTime: Long,
            title: String,
            description: String?,
        ) {
            // If trackEvent throws, showEvent is skipped. Any Exception from either call is logged
            // and shown as a short error snackbar.
            try {
                analyticsProvider.trackEvent("Appointment _ Add to Calendar")
                navigator.showEvent(startTime, endTime, title, description)
            } catch (e: Exception) {
                GlobalLogger.shared.error("Error attempting to add appointment to calendar.", e)
                view.showSnackbarWithOptions(
                    errorMessage,
                    SnackbarView.SnackbarDuration.SHORT,
                    null,
                    null,
                    null,
                    null,
                    null,
                )
            }
        }

        private fun onAppointmentClicked() {
            analyticsProvider.trackEvent("Support _ Appointment button selected")

            // Copied to a local so the type checks below can smart-cast it.
            val state = appointmentState
            val analyticsMessage =
                when {
                    state is NoAppointment -> "Appointment _ Dialog Shown with No Scheduled Appointments"
                    // Since && binds tighter than ||, this branch matches a pinned
                    // UpcomingAppointment or a pinned PinnedAppointment. A non-pinned
                    // UpcomingAppointment falls through to the generic message.
                    state is UpcomingAppointment && state.appointment.isPinned ||
                        state is PinnedAppointment &&
                        state.appointment.isPinned ->
                        "Appointment _ Dialog Shown for Pinned Appointment"
                    else -> "Appointment _ Dialog Shown for Appointment"
                }

            analyticsProvider.trackEvent(analyticsMessage)
            appointmentState?.let { navigator.openAppointment(it) }
        }

        // The result is decided only by comparing the view's current items with newList.
        private fun isSameAppointmentList(
            oldList: List<Any>,
            newList: List<Any>,
        ): Boolean = view.getItems() == newList

        override fun getItemAt(index: Int): Lazy<String> = resourceProvider.getItemAt(index)

        override fun findItem(index: Int): Lazy<Int> = resourceProvider.findItem(index)
    }
