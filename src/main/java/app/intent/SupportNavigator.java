package app.intent;

import java.util.List;

import app.model3.AppointmentListItem;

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
}
