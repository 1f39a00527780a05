/*
 * Builds the support screen's rows: a fixed set of contact rows plus, through buildActions, one
 * optional row chosen from the current appointment state. Strings and icons come from
 * resourceProvider through delegated properties. The rows and lists are held in memoized
 * properties, so actions and buildActions both use the same row properties.
 * userSettings.isInternetUser decides whether any appointment-related row appears.
 */
package app.ui.mapper

import app.model3.AppointmentListItem
import app.model3.AppointmentStateWrapper
import app.model3.NoAppointments as NoAppointment
import app.model3.MultipleAppointments as PinnedAppointment
import app.model3.UpcomingAppointment
import app.res.CardConstants
import app.res.StringRes
import app.device3.UserSettings
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.util.fastLazy as memoized
import app.viewmodel.BaseViewModel
import app.viewmodel.SupportFooterViewModel
import app.viewmodel.SupportRowViewModel

/**
 * ItemFinder is delegated to resourceProvider, so getItemAt below goes through the same provider
 * that supplies the drawables.
 */
class ActionListMapper(
    private val resourceProvider: ResourceProvider,
    private val userSettings: UserSettings,
) : ItemFinder by resourceProvider {

    /**
     * Each string is a delegated property backed by getItemAt, so the lookup happens when the
     * property is read, not in the constructor.
     */
    private val emailTitle by getItemAt(StringRes.email_title)
    private val messageSubtitle by getItemAt(StringRes.message_subtitle)
    private val emailSummary by getItemAt(StringRes.email_summary)
    private val emailSubtitle by getItemAt(StringRes.email_subtitle)
    private val contactSubtitle by getItemAt(StringRes.contact_subtitle)
    private val supportEmailTitle by getItemAt(StringRes.support_email_title)
    private val supportEmailSubtitle by getItemAt(StringRes.support_email_subtitle)
    private val contactTitle by getItemAt(StringRes.contact_title)
    private val supportSubtitle by getItemAt(StringRes.support_subtitle)
    private val supportTitle by getItemAt(StringRes.support_title)
    private val rescheduleTitle by getItemAt(StringRes.reschedule_title)
    private val rescheduleSubtitle by getItemAt(StringRes.reschedule_subtitle)
    private val sectionTitle by getItemAt(StringRes.section_title)
    private val sectionSubtitle by getItemAt(StringRes.section_subtitle)
    private val emailIcon by resourceProvider.drawable(CardConstants.email_icon)
    private val messageIconSmall by resourceProvider.drawable(CardConstants.message_icon_small)
    private val supportIcon by resourceProvider.drawable(CardConstants.support_icon)
    private val messageIcon by resourceProvider.drawable(CardConstants.message_icon)
    private val supportEmailIcon by resourceProvider.drawable(CardConstants.support_email_icon)

    /**
     * Rows and lists are built through memoized delegates. The builders read the string and icon
     * properties above, so those lookups also wait until a row is first used.
     */
    private val emailAction by memoized { buildEmailAction() }
    private val messageAction by memoized { buildMessageAction() }
    private val supportAction by memoized { buildSupportAction() }
    private val rescheduleAction by memoized { buildRescheduleAction() }
    private val contactSection by memoized { buildContactSection() }
    private val availableList by memoized { buildAvailableList() }
    private val unavailableList by memoized { buildUnavailableList() }

    private fun buildEmailAction(): SupportRowViewModel =
        SupportRowViewModel(
            icon = emailIcon,
            title = emailSummary,
            description = emailSubtitle,
            actionType = SupportRowViewModel.SupportActionType.EMAIL,
        )

    private fun buildMessageAction(): SupportRowViewModel =
        SupportRowViewModel(
            icon = messageIconSmall,
            title = emailTitle,
            description = messageSubtitle,
            actionType = SupportRowViewModel.SupportActionType.MESSAGE
        )

    private fun buildSupportAction(): SupportRowViewModel =
        SupportRowViewModel(
            icon = supportIcon,
            title = supportTitle,
            description = supportSubtitle,
            actionType = SupportRowViewModel.SupportActionType.SUPPORT_CENTER,
        )

    private fun buildRescheduleAction(): SupportRowViewModel =
        SupportRowViewModel(
            icon = messageIcon,
            title = rescheduleTitle,
            description = rescheduleSubtitle,
            actionType = SupportRowViewModel.SupportActionType.APPOINTMENT_RESCHEDULE
        )

    private fun buildContactSection(): SupportFooterViewModel =
        SupportFooterViewModel(
            title = sectionTitle,
            linkText = sectionSubtitle
        )

    /**
     * When isInternetUser is false this returns the four-item list without the reschedule row.
     * When it is true it returns the five-item list, with rescheduleAction placed before the
     * contact footer.
     */
    val actions: List<BaseViewModel>
        get() = if (!userSettings.isInternetUser) availableList else unavailableList

    private fun buildUnavailableList(): List<BaseViewModel> = listOf(
        messageAction,
        emailAction,
        supportAction,
        rescheduleAction,
        contactSection
    )

    private fun buildAvailableList(): List<BaseViewModel> = listOf(
        messageAction,
        emailAction,
        supportAction,
        contactSection
    )

    // Appointment-specific row; null when appointments are disabled or the state has none.
    private fun buildActionFor(appointmentState: AppointmentListItem): BaseViewModel? = when {
        // Branches are checked top to bottom and the first match wins. With isInternetUser false
        // no appointment row is added, whatever the state.
        !userSettings.isInternetUser -> null

        // With no appointments the shared reschedule row is returned, not null.
        appointmentState is NoAppointment -> rescheduleAction

        // This branch must stay ahead of the next one. A schedulable appointment that cannot be
        // rescheduled gets an EMAIL row with the support email texts instead of a schedule row.
        appointmentState is UpcomingAppointment &&
                appointmentState.appointment.isSchedulable &&
                !appointmentState.appointment.isReschedulable ->
            SupportRowViewModel(
                supportEmailIcon,
                supportEmailTitle,
                supportEmailSubtitle,
                actionType = SupportRowViewModel.SupportActionType.EMAIL
            )

        // Reached only when the appointment is both schedulable and reschedulable, because the
        // branch above took the other schedulable case.
        appointmentState is UpcomingAppointment &&
                appointmentState.appointment.isSchedulable ->
            SupportRowViewModel(
                supportEmailIcon,
                supportEmailTitle,
                supportEmailSubtitle,
                actionType = SupportRowViewModel.SupportActionType.APPOINTMENT_SCHEDULE
            )

        // A non-schedulable upcoming appointment shows its own header text and appointment text; a
        // null appointment text is shown as an empty string.
        appointmentState is UpcomingAppointment ->
            SupportRowViewModel(
                messageIcon,
                appointmentState.headerText,
                appointmentState.appointmentText.orEmpty(),
                actionType = SupportRowViewModel.SupportActionType.APPOINTMENT_RESCHEDULE
            )

        // For MultipleAppointments (imported as PinnedAppointment) both branches open the
        // appointment list. Only the texts differ: the support email texts when schedulable,
        // otherwise the state's header and displayed text.
        appointmentState is PinnedAppointment &&
                appointmentState.appointment.isSchedulable ->
            SupportRowViewModel(
                supportEmailIcon,
                supportEmailTitle,
                supportEmailSubtitle,
                actionType = SupportRowViewModel.SupportActionType.APPOINTMENT_LIST_OPEN
            )

        appointmentState is PinnedAppointment ->
            SupportRowViewModel(
                messageIcon,
                appointmentState.headerText,
                appointmentState.displayedAppointmentText.orEmpty(),
                actionType = SupportRowViewModel.SupportActionType.APPOINTMENT_LIST_OPEN
            )

        else -> null
    }

    /**
     * listOfNotNull drops a null appointment row, so the result has four items, or five with the
     * appointment row between the support row and the contact footer. Example: with isInternetUser
     * true and an upcoming non-schedulable appointment, the order is message, email, support, a
     * reschedule row with the appointment text, then the footer.
     */
    suspend fun buildActions(appointmentListState: AppointmentStateWrapper): List<BaseViewModel> =
        listOfNotNull(
            messageAction,
            emailAction,
            supportAction,
            buildActionFor(appointmentListState.listItem),
            contactSection,
        )
}
