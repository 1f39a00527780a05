/*
 * Navigation contract adding openers for create, edit and delete screens.
 */
package app.intent;

public interface Navigator45 extends NavigationHandler {
    void openCreate();
    void openEdit();
    void openDelete();
}
