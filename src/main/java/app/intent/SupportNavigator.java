package app.intent;

import java.util.List;

import app.model3.AppointmentListItem;
import app.viewmodel.AppointmentListItemViewModel;

/**
 * Support navigator for contact channels, tickets, appointments and events; can also be dismissed.
 */
public interface SupportNavigator extends NavigationHandler, Dismissable {
    void openSupportCenter();
    void openChat();
    void openCall();
    void openReschedule();
    void openEmail();
    /** Called before openChat, so the chat is set up when it opens. */
    void prepareChat();
    void openAppointmentList(List<AppointmentListItemViewModel> appointments);
    /** Opens appointment scheduling; the id is null when no appointment is shown. */
    void openAppointmentScheduling(String appointmentId);
    /** Hands the stored cloud session token (null when signed out) to the chat. */
    void applySecuritySettings(String token);
    void openAppointment(AppointmentListItem item);
    void showEvent(long start, long end, String title, String id);
    void showOutageDialog();
}
