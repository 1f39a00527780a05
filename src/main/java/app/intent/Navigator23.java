/*
 * Extends Navigator24 with an enabled toggle and a menu opener.
 */
package app.intent;

public interface Navigator23 extends Navigator24 {
    void setEnabled(boolean enabled);
    void openMenu();
}
