package app.intent;

import java.util.List;

import app.model3.AppointmentListItem;
import app.viewmodel.AppointmentListItemViewModel;

/**
 * Support navigator for contact channels, tickets, appointments and events; can also be dismissed.
 */
public interface SupportNavigator extends NavigationHandler, Dismissable {
    void openFaq();
    void openChat();
    void openCall();
    void openVideo();
    void openEmail();
    void openKnowledge();
    void openAttachments(List<?> attachments);
    void openTicket(String id);
    void openSearch(String query);
    void openAppointment(AppointmentListItem item);
    void showEvent(long start, long end, String title, String id);

    // Used by the contact-support screen's presenter (app.presenter.SupportPresenter).
    void openSupportCenter();
    /** Opens appointment scheduling; the id is null when no appointment is shown. */
    void openAppointmentScheduling(String appointmentId);
    void openAppointmentList(List<AppointmentListItemViewModel> appointments);
    void openReschedule();
    /** Called before openChat, so the chat is set up when it opens. */
    void prepareChat();
    /** Hands the stored cloud session token (null when signed out) to the chat. */
    void applySecuritySettings(String token);
    void showOutageDialog();
}
