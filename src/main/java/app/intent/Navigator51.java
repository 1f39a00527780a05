/*
 * Navigation contract adding an action that opens a note by id.
 */
package app.intent;

public interface Navigator51 extends NavigationHandler {
    void openNote(String id);
}
