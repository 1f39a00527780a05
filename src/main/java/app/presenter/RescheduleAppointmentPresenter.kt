/*
 * Drives a reschedule-appointment screen: it polls available times, maps each AppointmentState
 * into time-slot view models, highlights the slot the user picked and submits the reschedule. The
 * initial poll and the per-date polls share the appointment, selectedTime and pendingTimes fields.
 * They replace each other, because starting either one cancels both stateJob and dateJob. Every
 * state stream goes through launchStateFlow, which records the latest AvailableTimes, updates the
 * view's retry and hide state, rebuilds the list with the current selection highlighted and hands
 * it to dispatchFlow. Saving needs both a loaded appointment and a selected slot.
 */
package app.presenter

import analytics.AnalyticsProvider
import app.appointments2.AvailableTimesUseCase2
import app.appointments2.RescheduleUseCase as RescheduleAppointmentUseCase
import app.appointments2.UpdatedTimeUseCase
import app.coroutines.Dispatchers
import app.diff2.DiffDispatcher
import app.flow.fromSupplier as flowFrom
import app.flow.pollingFlow
import app.intent.ScheduleAppointmentNavigator
import app.logging.GlobalLogger
import app.pairing.ErrorState as AppointmentErrorState
import app.pairing.SingleSlotState as AppointmentFailedState
import app.pairing.AppointmentState
import app.pairing.AvailableTimes
import app.pairing.SingleState as EmptyState
import app.pairing.FallbackResult
import app.pairing.TimeRangeFilter
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.ui.mapper.TimeSlotListMapper
import app.view.RetryView
import app.view.SnackbarView
import app.view.hide
import app.view.show
import app.viewmodel.BaseViewModel
import app.viewmodel.ScheduleAppointmentHeaderViewModel
import app.viewmodel.ScheduleAppointmentTimeViewModel
import appreview.AppReviewController
import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes
import kotlinx.datetime.Instant as DateTimeValue
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Flows are launched with launchIn(this), so their lifetime is tied to this presenter's coroutine
 * scope; item lookup and dispatchFlow come from the delegated ItemFinder and DiffDispatcher.
 */
class RescheduleAppointmentPresenter(
  dispatchers: Dispatchers,
  private val resourceProvider: ResourceProvider,
  private val baseDiffDispatcher: DiffDispatcher,
  private val view: RetryView,
  private val navigator: ScheduleAppointmentNavigator,
  private val mapper: TimeSlotListMapper,
  private val getInitialAppointmentState: AvailableTimesUseCase2,
  private val getUpdatedAppointmentState: UpdatedTimeUseCase,
  private val rescheduleAppointment: RescheduleAppointmentUseCase,
  private val analyticsProvider: AnalyticsProvider,
  private val appReviewController: AppReviewController
) : FieldValidationPresenter(dispatchers, view), ItemFinder by resourceProvider, DiffDispatcher by baseDiffDispatcher {

  /**
   * Set by launchStateFlow on every state: it holds the state only when it is an AvailableTimes
   * and becomes null for any other kind.
   */
  private var appointment: AvailableTimes? = null
  /**
   * Cleared when a date stream starts and on error or failed states during save, so a slot from an
   * earlier list is not carried over.
   */
  private var selectedTime: AvailableAppointmentTimes.AvailableAppointmentSlot? = null
  /**
   * The last dispatched list, reused by onTimeSelected to change the highlight without reloading.
   */
  private var pendingTimes = emptyList<BaseViewModel>()

  /**
   * Kept so that each new load can cancel the previous one and only one polling stream updates the
   * list.
   */
  private var stateJob: Job? = null
  private var dateJob: Job? = null

  /**
   * Resolved lazily through the ItemFinder delegation to resourceProvider.
   */
  private val savingMessage by getItemAt(StringRes.saving_message)
  private val dateErrorMessage by getItemAt(StringRes.date_error_message)
  private val noTimesMessage by getItemAt(StringRes.no_times_message)
  private val unavailableMessage by getItemAt(StringRes.unavailable_message)
  private val genericErrorMessage by getItemAt(StringRes.generic_error_message)

  fun showDateSelector(item: ScheduleAppointmentHeaderViewModel) {
    analyticsProvider.trackEvent("Reschedule Appointment _ Calendar Date Selector Shown")
    navigator.showDateSelector(item.timeInstance) { dateSelected ->
      loadStateForDate(appointment, dateSelected)
    }
  }

  fun onNextDateClick(item: ScheduleAppointmentHeaderViewModel) {
    analyticsProvider.trackEvent("Reschedule Appointment _ Next Date Button Pressed")
    // Builds on the header's current instant, so repeated taps move one day at a time from the
    // date shown.
    loadStateForDate(appointment, item.timeInstance + 1.days)
  }

  fun onPreviousDateClick(item: ScheduleAppointmentHeaderViewModel) {
    analyticsProvider.trackEvent("Reschedule Appointment _ Previous Date Button Pressed")
    loadStateForDate(appointment, item.timeInstance - 1.days)
  }

  fun onTimeSelected(item: ScheduleAppointmentTimeViewModel) {
    analyticsProvider.trackEvent("Reschedule Appointment _ Time Selected")
    selectedTime = item.timeSlot
    flowFrom {
      pendingTimes.map { child ->
        if (child is ScheduleAppointmentTimeViewModel) {
          // Data-class equality: only the tapped item ends up activated. For example, with three
          // slots and the second tapped, the second becomes true and the other two false.
          child.copy(isActivated = child == item)
        } else {
          child
        }
      }
    }
      .dispatchFlow()
      .onEach {
        // Stored so that later selections start from the list just dispatched.
        pendingTimes = items
        notifyView()
      }
      .catch {
        GlobalLogger.error("Error handling com.example.app.time selected.", it)
        view.show(genericErrorMessage)
        notifyView()
      }
      .launchIn(this)
  }

  fun loadInitialState(appointmentId: String?) {
    stateJob?.cancel()
    dateJob?.cancel()
    // Passing appointmentId straight through; a null id is handed to the use case unchanged.
    stateJob = pollingFlow(period = 90.seconds) { getInitialAppointmentState.availableTimesFlow(appointmentId) }
      .launchStateFlow("Error getting initial Appointment State.")
  }

  private fun loadStateForDate(times: AvailableTimes?, date: DateTimeValue) {
    stateJob?.cancel()
    dateJob?.cancel()
    // The poll refreshes the date every 90 seconds, while the direct call also clears the
    // selection when collection starts, since slots from another date must not stay selected.
    dateJob =
      merge(
        pollingFlow(90.seconds, 90.seconds) { getUpdatedAppointmentState.updateAppointmentTime(times, date) },
        getUpdatedAppointmentState.updateAppointmentTime(times, date).resetSelectionOnChange()
      ).launchStateFlow("Error getting Appointment State for date selected. dateSelected = $date")
  }

  /**
   * The source runs on the default dispatcher; onStart runs on main because it touches the view.
   */
  private fun Flow<AppointmentState>.resetSelectionOnChange() = flowOn(
    getDispatchers().defaultDispatcher()
  )
    .onStart {
      selectedTime = null
      notifyView()
    }
    .flowOn(getDispatchers().mainDispatcher())

  private fun Flow<AppointmentState>.launchStateFlow(message: String): Job {
    // Each flowOn sets the dispatcher for the operators above it up to the previous flowOn, so
    // this bookkeeping, the mapping and dispatchFlow run on default, and the view calls run on
    // main.
    return onEach { appointment = it as? AvailableTimes }
      .flowOn(getDispatchers().defaultDispatcher())
      .onEach { if (it is TimeRangeFilter) view.showRetry() else view.hideRetry() }
      .onEach { if (it is FallbackResult || it is EmptyState) view.hide() }
      .flowOn(getDispatchers().mainDispatcher())
      .map(mapper::mapItems)
      .map { list ->
        list.map { child ->
          if (child is ScheduleAppointmentTimeViewModel) {
            // Re-applies the selection to every refreshed list, so a poll does not drop the user's
            // highlight.
            child.copy(isActivated = child.timeSlot == selectedTime)
          } else {
            child
          }
        }
      }
      .dispatchFlow()
      .flowOn(getDispatchers().defaultDispatcher())
      .onEach { pendingTimes = items }
      .onEach { notifyView() }
      .catch {
        // catch ends the stream, so after an error polling stops until a new load is started.
        GlobalLogger.error(message, it)
        view.hide()
      }
      .flowOn(getDispatchers().mainDispatcher())
      .launchIn(this@RescheduleAppointmentPresenter)
  }

  private fun Flow<AppointmentState>.observeTimeSlots(
    date: DateTimeValue,
    loading: Boolean
  ): Flow<AppointmentState> {
    // The snackbar text depends on loading: savingMessage when true, dateErrorMessage when false;
    // the INDEFINITE duration keeps it on screen.
    val states = onEach { state ->
      when (state) {
        is AppointmentErrorState -> {
          selectedTime = null
          view.show(
            if (loading) savingMessage else dateErrorMessage,
            duration = SnackbarView.SnackbarDuration.INDEFINITE
          )
        }
        is AppointmentFailedState -> {
          selectedTime = null
          view.show(noTimesMessage)
        }
        else -> {
          view.hideProgress()
        }
      }
    }
      .flowOn(getDispatchers().mainDispatcher())
    return flow {
      states.collect { state ->
        emit(state)
        if (state is AppointmentFailedState) {
          // Follows a failed state with a fresh query for the same date using no prior times;
          // emitAll suspends reading further upstream states until that query completes.
          emitAll(getUpdatedAppointmentState.updateAppointmentTime(null, date))
        }
      }
    }
      .flowOn(getDispatchers().defaultDispatcher())
  }

  /**
   * Valid only while a slot is selected; loading a new date or an error or failed state during
   * save makes it invalid again.
   */
  override fun isFieldValid() = selectedTime != null

  fun onSaveClicked(loading: Boolean) {
    analyticsProvider.trackEvent("Reschedule Appointment _ Save Button Pressed")
    val appointmentId = appointment?.appointmentId
    val timeSlot = selectedTime
    // Both values are read once up front, so state changes while the save runs do not affect this
    // request.
    if (appointmentId != null && timeSlot != null) {
      rescheduleAppointment.observeReschedule(appointmentId, timeSlot)
        .flowOn(getDispatchers().defaultDispatcher())
        .onStart {
          view.showProgress()
          // Navigation happens when collection starts, before any reschedule result arrives.
          navigator.goBack()
        }
        .observeTimeSlots(timeSlot.arrivalWindowStart, loading)
        .map(mapper::mapItems)
        .dispatchFlow()
        .onEach { navigator.onRescheduled() }
        .onEach {
          // Runs for each emitted list and pauses three seconds before asking for a rating.
          delay(3000)
          appReviewController.requestRateApp()
        }
        .catch {
          view.show(unavailableMessage)
          view.hideProgress()
          // onRescheduled is still called on failure, so the caller is notified whether or not the
          // save succeeded.
          navigator.onRescheduled()
        }
        .launchIn(this)
    } else {
      // Shown when the appointment has not loaded or no slot is selected.
      view.show(unavailableMessage)
    }
  }

  companion object
}
