/*
 * Navigation contract that opens details by id and shows a timed event.
 */
package app.intent;

public interface Navigator20 extends NavigationHandler {
    void openDetails(String id, boolean editable, boolean force);
    void showEvent(long time, long duration, String message, String type);
}
