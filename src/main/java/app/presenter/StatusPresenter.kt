package app.presenter

import app.coroutines.Dispatchers
import app.dialog.AppointmentDialogFragment
import app.model3.AppointmentListItem
import app.model3.NoAppointment
import app.model3.PinnedAppointment
import app.model3.UpcomingAppointment
import app.view.PlayerView

class StatusPresenter(
    dispatchers: Dispatchers,
    private val view: PlayerView
) : ScopedPresenter(dispatchers = dispatchers) {

    private var model: AppointmentListItem? = null

    /**
     * Upcoming and pinned items report details only when start, end and id are all present; an
     * unset model or any other type reports nothing.
     */
    fun notifyDetails(listener: AppointmentDialogFragment.AppointmentListener) {
        when (val item = model) {
            null -> {} //do nothing
            is UpcomingAppointment -> {
                val start = item.appointment.startMillis
                val end = item.appointment.endMillis
                val id = item.appointment.id
                val description = item.appointment.description
                if (start != null && end != null && id != null)
                    listener.onAppointmentChanged(start, end, id, description)
            }
            is PinnedAppointment -> {
                val start = item.appointment.startMillis
                val end = item.appointment.endMillis
                val id = item.appointment.id
                val description = item.appointment.description
                if (start != null && end != null && id != null)
                    listener.onAppointmentChanged(start, end, id, description)
            }
            else -> {}
        }
    }

    /**
     * No appointment, or an upcoming or pinned one marked cancellable, goes to cancel
     * confirmation; every other case, including an unset model, requests close.
     */
    fun notifyStatus(listener: AppointmentDialogFragment.AppointmentListener) {
        when {
            model is NoAppointment -> {
                listener.onCancelConfirmed()
            }
            // The model is a mutable property, so it cannot be smart cast; the safe cast rereads
            // it before checking cancellable.
            model is UpcomingAppointment
                && (model as? UpcomingAppointment)?.appointment?.cancellable == true -> {
                listener.onCancelConfirmed()
            }
            model is PinnedAppointment
                && (model as? PinnedAppointment)?.appointment?.cancellable == true -> {
                listener.onCancelConfirmed()
            }
            else -> {
                listener.onCloseRequested()
            }
        }
    }

    fun bindModel(model: AppointmentListItem) {
        this.model = model

        when (model) {
            is UpcomingAppointment -> {
                // The player is reset first so nothing from the previously bound item remains.
                view.resetPlayer()
                // A missing meeting URL or id shows the player; only an appointment with both
                // shows the playback error.
                if (model.appointment.meetingUrl == null || model.appointment.id == null)
                    view.showPlayer()
                else view.showPlaybackError()
                view.showTrack(
                    title = model.headerText,
                    subtitle = model.appointment.subject,
                    album = model.appointment.organizer
                )
                view.showCover(model.appointment.getCoverUrl())
                view.showArtist(model.appointment.host)
            }

            is PinnedAppointment -> {
                view.resetPlayer()
                if (model.appointment.meetingUrl == null || model.appointment.id == null)
                    view.showPlayer()
                else view.showPlaybackError()
                view.showTrack(
                    title = model.headerText,
                    subtitle = model.appointment.subject,
                    album = model.appointment.organizer
                )
                view.showCover(model.appointment.getCoverUrl())
                view.showArtist(model.appointment.host)
            }

            is NoAppointment -> {
                // Shown then hidden, so the player ends up hidden while the title, cover and
                // artist of the empty item are still set.
                view.showPlayer()
                view.hidePlayer()
                view.showTitle(model.title)
                view.showCover(model.cover)
                view.showArtist(model.artist)
            }
        }
    }
}
