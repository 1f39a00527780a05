/*
 * Stores the last AppointmentListItem passed to bindModel and uses it in two ways. bindModel fills
 * the PlayerView from it. notifyDetails and notifyStatus later read the stored item to decide
 * which AppointmentListener call to make. Before the first bindModel the item is null, so both
 * notify methods take their fallback paths. UpcomingAppointment and PinnedAppointment run
 * identical code, while NoAppointment gets its own layout.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.dialog.AppointmentDialogFragment
import app.model3.AppointmentListItem
import app.model3.NoAppointments as NoAppointment
import app.model3.MultipleAppointments as PinnedAppointment
import app.model3.UpcomingAppointment
import app.view.PlayerView

class StatusPresenter(
    dispatchers: Dispatchers,
    private val view: PlayerView
) : ScopedPresenter(dispatchers = dispatchers) {

    /**
     * This stays null until bindModel runs. While null, notifyDetails does nothing and
     * notifyStatus requests close, because null matches none of the type checks.
     */
    private var model: AppointmentListItem? = null

    fun notifyDetails(listener: AppointmentDialogFragment.AppointmentListener) {
        // Copying the var into item lets the is branches smart-cast it, which a mutable property
        // would not allow.
        when (val item = model) {
            null -> {} //do nothing
            is UpcomingAppointment -> {
                val start = item.appointment.startTimeMillis
                val end = item.appointment.endTimeMillis
                val id = item.appointment.calendarEventTitleText
                val description = item.appointment.calendarEventDescriptionText
                // The listener is called only when start, end and event title are all present. For
                // example, a null endTimeMillis means no call. The description is passed without a
                // null check.
                if (start != null && end != null && id != null)
                    listener.onAppointmentChanged(start, end, id, description)
            }
            is PinnedAppointment -> {
                val start = item.appointment.startTimeMillis
                val end = item.appointment.endTimeMillis
                val id = item.appointment.calendarEventTitleText
                val description = item.appointment.calendarEventDescriptionText
                if (start != null && end != null && id != null)
                    listener.onAppointmentChanged(start, end, id, description)
            }
            else -> {}
        }
    }

    fun notifyStatus(listener: AppointmentDialogFragment.AppointmentListener) {
        // The branches are checked in order. NoAppointment always confirms cancel. Upcoming or
        // Pinned items confirm cancel only when isPinned is true. If isPinned is false or null, or
        // the model is null, close is requested.
        when {
            model is NoAppointment -> {
                listener.onCancelConfirmed()
            }
            // The as? casts are needed because is on a mutable property does not smart-cast.
            model is UpcomingAppointment
                && (model as? UpcomingAppointment)?.appointment?.isPinned == true -> {
                listener.onCancelConfirmed()
            }
            model is PinnedAppointment
                && (model as? PinnedAppointment)?.appointment?.isPinned == true -> {
                listener.onCancelConfirmed()
            }
            else -> {
                listener.onCloseRequested()
            }
        }
    }

    fun bindModel(model: AppointmentListItem) {
        this.model = model

        // The when is a statement, so other item types still update the stored model but leave the
        // view unchanged.
        when (model) {
            is UpcomingAppointment -> {
                view.resetPlayer()
                // The player is shown when either the calendar button text or the event title is
                // missing. showPlaybackError is called only when both are present.
                if (model.appointment.calendarButtonText == null || model.appointment.calendarEventTitleText == null)
                    view.showPlayer()
                else view.showPlaybackError()
                view.showTrack(
                    model.headerText,
                    model.appointment.dateText,
                    model.appointment.durationText
                )
                view.showCover(model.appointment.titleText)
                view.showArtist(model.appointment.primaryActionButtonText)
            }

            is PinnedAppointment -> {
                view.resetPlayer()
                if (model.appointment.calendarButtonText == null || model.appointment.calendarEventTitleText == null)
                    view.showPlayer()
                else view.showPlaybackError()
                view.showTrack(
                    model.headerText,
                    model.appointment.dateText,
                    model.appointment.durationText
                )
                view.showCover(model.appointment.titleText)
                view.showArtist(model.appointment.primaryActionButtonText)
            }

            is NoAppointment -> {
                // hidePlayer is called after showPlayer, so the player ends up hidden.
                view.showPlayer()
                view.hidePlayer()
                view.showTitle(model.descriptionText)
                view.showCover(model.headerText)
                view.showArtist(model.primaryActionButtonText)
            }
        }
    }
}
