/*
 * Turns each appointment scheduling state into the rows shown in the time-slot picker, always
 * starting with a date header. mapItems picks a builder for each state type. Every builder uses
 * buildSlotItem for the header, and where a header allows navigation, its previous-day and
 * next-day flags come from the two time checkers. Below the header there are formatted time slots,
 * the shared empty view, six loading placeholders, or nothing.
 */
package app.ui.mapper

import app.appointments2.DayTimesFilter
import app.appointments2.IsTimeInstanceBeforeMaxAppointmentTime
import app.appointments2.TimeInstanceChecker
import app.pairing.AvailableTimes
import app.pairing.ErrorState
import app.pairing.FallbackResult
import app.pairing.AppointmentState
import app.pairing.SingleSlotState
import app.pairing.SingleState
import app.pairing.TimeRangeFilter
import app.res.CardConstants
import app.res.StringRes
import app.time.TimeFormatter
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.extensions.prepend as prependItem
import app.viewmodel.BaseViewModel
import app.viewmodel.ScheduleAppointmentEmptyViewModel
import app.viewmodel.ScheduleAppointmentHeaderViewModel
import app.viewmodel.ScheduleAppointmentLoadingViewModel
import app.viewmodel.ScheduleAppointmentTimeViewModel
import kotlinx.datetime.Instant

class TimeSlotListMapper(
    private val resourceProvider: ResourceProvider,
    private val timeFormatter: TimeFormatter,
    private val getAvailableAppointmentTimeSlots: DayTimesFilter,
    private val isTimeInstanceAtLeastTomorrow: TimeInstanceChecker,
    private val isTimeInstanceBeforeMaxAppointmentTime: IsTimeInstanceBeforeMaxAppointmentTime,
) : ItemFinder by resourceProvider {

    private val slotIcon by resourceProvider.drawable(CardConstants.slot_icon)
    private val slotTitle by getItemAt(StringRes.slot_title)
    private val slotDescription by getItemAt(StringRes.slot_description)
    /**
     * Six loading rows indexed 0 to 5, used only by the footer list and created when it first
     * needs them.
     */
    private val placeholderSlots by lazy { createPlaceholderSlots() }
    /**
     * Built eagerly in the constructor, so it reads the three delegated properties above at that
     * moment. Those properties must stay declared before it.
     */
    private val emptyViewModel = ScheduleAppointmentEmptyViewModel(
        slotIcon,
        slotTitle,
        slotDescription
    )

    private fun buildSlotList(
        schedule: AvailableTimes
    ): List<BaseViewModel> {
        // The header is selectable. Previous-day navigation is allowed when isNotPast holds, and
        // next-day navigation when the date is before the maximum appointment time.
        val header = buildSlotItem(
            schedule.dateTimeInstance,
            true,
            isTimeInstanceAtLeastTomorrow.isNotPast(schedule.dateTimeInstance),
            isTimeInstanceBeforeMaxAppointmentTime.isBeforeMaxAppointmentTime(schedule.dateTimeInstance)
        )

        // The DayTimesFilter picks the slots for the header's day from the state's available
        // times. Each row shows its arrival window start, formatted as a time.
        val slots = getAvailableAppointmentTimeSlots
            .getTimesForDay(schedule.dateTimeInstance, schedule.availableTimes)
            .map { appointment ->
                ScheduleAppointmentTimeViewModel(
                    timeFormatter.formatTime(appointment.arrivalWindowStart),
                    appointment,
                    true,
                    false,
                )
            }

        // Example: three matching slots give four items, with the header first; no slots give the
        // header plus the empty view.
        return if (slots.isEmpty()) listOf(header, emptyViewModel) else prependItem(header, slots)
    }

    private fun buildSlotItem(
        dateTime: Instant,
        isDateSelectable: Boolean,
        isPreviousDateSelectable: Boolean,
        isNextDateSelectable: Boolean
    ): ScheduleAppointmentHeaderViewModel {
        return ScheduleAppointmentHeaderViewModel(
            timeFormatter.formatWeekday(dateTime),
            timeFormatter.formatMonthDay(dateTime),
            dateTime,
            isDateSelectable,
            isPreviousDateSelectable,
            isNextDateSelectable
        )
    }

    /**
     * A fallback result shows the same enabled header as a normal day, but always with the empty
     * view beneath it.
     */
    private fun mapSlotGroup(state: FallbackResult): List<BaseViewModel> = listOf<BaseViewModel>(
        buildSlotItem(
            state.dateTimeInstance,
            true,
            isTimeInstanceAtLeastTomorrow.isNotPast(state.dateTimeInstance),
            isTimeInstanceBeforeMaxAppointmentTime.isBeforeMaxAppointmentTime(state.dateTimeInstance)
        ),
        emptyViewModel,
    )

    /**
     * A header with every flag false, followed by the six placeholders: seven items in all.
     */
    private fun buildFooterList(footerState: TimeRangeFilter): List<BaseViewModel> =
        prependItem(
            buildSlotItem(
                footerState.dateTimeInstance,
                false,
                false,
                false
            ),
            placeholderSlots
        )

    /**
     * The header and the row both come from the failed slot's start. The header has every flag
     * false, and the row passes its two flags the other way round from normal slot rows.
     */
    private fun buildErrorList(errorState: ErrorState) = listOf<BaseViewModel>(
        buildSlotItem(errorState.timeSlot.arrivalWindowStart, false, false, false),
        ScheduleAppointmentTimeViewModel(
            timeFormatter.formatTime(errorState.timeSlot.arrivalWindowStart),
            errorState.timeSlot,
            false,
            true
        )
    )

    /**
     * buildSingleList and buildSingleSlotList both produce a single header from the slot's start;
     * they differ only in the state type they accept.
     */
    private fun buildSingleList(singleSlotState: SingleState): List<BaseViewModel> {
        val timeInstance = singleSlotState.timeSlot.arrivalWindowStart
        return listOf(
            buildSlotItem(
                timeInstance,
                true,
                isTimeInstanceAtLeastTomorrow.isNotPast(timeInstance),
                isTimeInstanceBeforeMaxAppointmentTime.isBeforeMaxAppointmentTime(timeInstance)
            )
        )
    }

    private fun buildSingleSlotList(singleSlotState: SingleSlotState): List<BaseViewModel> {
        val timeInstance = singleSlotState.timeSlot.arrivalWindowStart
        return listOf(
            buildSlotItem(
                timeInstance,
                true,
                isTimeInstanceAtLeastTomorrow.isNotPast(timeInstance),
                isTimeInstanceBeforeMaxAppointmentTime.isBeforeMaxAppointmentTime(timeInstance)
            )
        )
    }

    private fun createPlaceholderSlots(): List<ScheduleAppointmentLoadingViewModel> {
        return listOf(
            ScheduleAppointmentLoadingViewModel(0),
            ScheduleAppointmentLoadingViewModel(1),
            ScheduleAppointmentLoadingViewModel(2),
            ScheduleAppointmentLoadingViewModel(3),
            ScheduleAppointmentLoadingViewModel(4),
            ScheduleAppointmentLoadingViewModel(5),
        )
    }

    /**
     * The when has no else branch, so it compiles only while these six branches cover every
     * AppointmentState type. A new state type needs its own branch and builder here.
     */
    suspend fun mapItems(state: AppointmentState) = when (state) {
        is TimeRangeFilter -> buildFooterList(state)
        is FallbackResult -> mapSlotGroup(state)
        is AvailableTimes -> buildSlotList(state)
        is ErrorState -> buildErrorList(state)
        is SingleSlotState -> buildSingleSlotList(state)
        is SingleState -> buildSingleList(state)
    }
}
