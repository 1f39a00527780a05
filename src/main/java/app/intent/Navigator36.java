/*
 * Loadable modal navigator that opens a modal plain, by item id, or with a focus id.
 */
package app.intent;

public interface Navigator36 extends NavigationHandler, Loadable, ModalNavigation {
    void openModal();
    void openModalItem(String id);
    void openModalWith(String id);
    void openModalPair(String id, String focus);
}
