package app.ui.mapper

import app.model3.AppointmentListItem
import app.model3.AppointmentStateWrapper
import app.model3.NoAppointment
import app.model3.PinnedAppointment
import app.model3.UpcomingAppointment
import app.res.CardConstants
import app.res.StringRes
import app.device3.UserSettings
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.util.memoized
import app.viewmodel.BaseViewModel
import app.viewmodel.SupportFooterViewModel
import app.viewmodel.SupportRowViewModel

class ActionListMapper(
    private val resourceProvider: ResourceProvider,
    private val userSettings: UserSettings,
) : ItemFinder by resourceProvider {

    /**
     * Resources resolve through the ItemFinder delegate, which is the resource provider.
     */
    private val emailTitle by StringRes.email_title.getItemAt()
    private val messageSubtitle by StringRes.message_subtitle.getItemAt()
    private val emailSummary by StringRes.email_summary.getItemAt()
    private val emailSubtitle by StringRes.email_subtitle.getItemAt()
    private val contactSubtitle by StringRes.contact_subtitle.getItemAt()
    private val supportEmailTitle by StringRes.support_email_title.getItemAt()
    private val supportEmailSubtitle by StringRes.support_email_subtitle.getItemAt()
    private val contactTitle by StringRes.contact_title.getItemAt()
    private val supportSubtitle by StringRes.support_subtitle.getItemAt()
    private val supportTitle by StringRes.support_title.getItemAt()
    private val rescheduleTitle by StringRes.reschedule_title.getItemAt()
    private val rescheduleSubtitle by StringRes.reschedule_subtitle.getItemAt()
    private val sectionTitle by StringRes.section_title.getItemAt()
    private val sectionSubtitle by StringRes.section_subtitle.getItemAt()
    private val emailIcon by CardConstants.email_icon.getDrawableProvider()
    private val messageIconSmall by CardConstants.message_icon_small.getDrawableProvider()
    private val supportIcon by CardConstants.support_icon.getDrawableProvider()
    private val messageIcon by CardConstants.message_icon.getDrawableProvider()
    private val supportEmailIcon by CardConstants.support_email_icon.getDrawableProvider()

    /**
     * Each row is built once and shared by both cached lists and buildActions, so every list holds
     * the same instances.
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
            subtitle = emailSubtitle,
            actionType = SupportRowViewModel.SupportActionType.EMAIL,
        )

    private fun buildMessageAction(): SupportRowViewModel =
        SupportRowViewModel(
            icon = messageIconSmall,
            title = emailTitle,
            subtitle = messageSubtitle,
            actionType = SupportRowViewModel.SupportActionType.MESSAGE
        )

    private fun buildSupportAction(): SupportRowViewModel =
        SupportRowViewModel(
            icon = supportIcon,
            title = supportSubtitle,
            subtitle = supportTitle,
            actionType = SupportRowViewModel.SupportActionType.SUPPORT_CENTER,
        )

    private fun buildRescheduleAction(): SupportRowViewModel =
        SupportRowViewModel(
            icon = messageIcon,
            title = rescheduleTitle,
            subtitle = rescheduleSubtitle,
            actionType = SupportRowViewModel.SupportActionType.APPOINTMENT_RESCHEDULE
        )

    private fun buildContactSection(): SupportFooterViewModel =
        SupportFooterViewModel(
            title = sectionTitle,
            subtitle = sectionSubtitle
        )

    /**
     * Picks the cached list on every read; the list without the reschedule row is returned when
     * appointments are disabled, so the flag can change between reads without rebuilding anything.
     */
    val actions: List<BaseViewModel?>
        get() = if (userSettings.isAppointmentsDisabled) availableList else unavailableList

    /**
     * Used when appointments are enabled, so it keeps the fixed reschedule row.
     */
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
        // Checked first so that no appointment state can add a row while appointments are
        // disabled.
        userSettings.isAppointmentsDisabled -> null

        appointmentState is NoAppointment -> rescheduleAction

        // Must stay above the plain needsScheduling branch, because `when` takes the first match
        // and an email-only appointment would otherwise get APPOINTMENT_SCHEDULE.
        appointmentState is UpcomingAppointment &&
                appointmentState.appointment.needsScheduling &&
                appointmentState.appointment.isEmailOnly ->
            SupportRowViewModel(
                supportEmailIcon,
                supportEmailTitle,
                supportEmailSubtitle,
                actionType = SupportRowViewModel.SupportActionType.EMAIL
            )

        appointmentState is UpcomingAppointment &&
                appointmentState.appointment.needsScheduling ->
            SupportRowViewModel(
                supportEmailIcon,
                supportEmailTitle,
                supportEmailSubtitle,
                actionType = SupportRowViewModel.SupportActionType.APPOINTMENT_SCHEDULE
            )

        // Reached only when needsScheduling is false; a missing appointmentText becomes an empty
        // subtitle, not null.
        appointmentState is UpcomingAppointment ->
            SupportRowViewModel(
                messageIcon,
                appointmentState.headerText,
                appointmentState.appointmentText.orEmpty(),
                actionType = SupportRowViewModel.SupportActionType.APPOINTMENT_RESCHEDULE
            )

        // Must stay above the general PinnedAppointment branch; both open the appointment list and
        // differ only in icon and text.
        appointmentState is PinnedAppointment &&
                appointmentState.appointment.needsScheduling ->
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
                appointmentState.appointmentText.orEmpty(),
                actionType = SupportRowViewModel.SupportActionType.APPOINTMENT_LIST_OPEN
            )

        else -> null
    }

    /**
     * The appointment row always sits between the support row and the contact footer; a null row
     * is dropped, so the list has four or five items.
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
