/*
 * Declares navbar mode and visibility setters, reachability state and hiding the reboot snackbar,
 * combined with reboot and tab badge methods.
 */
package app.view;

import com.norrovex.quasar.ui.widget.BottomNavbar;

import view.TabBadgeView;

public interface BottomNavView extends RebootView, TabBadgeView {

    public void setNavbar(BottomNavbar.Mode nav);
    public void setNavVisible(boolean visible);

    /** Shows whether the unit is reachable. */
    public void setUnitOnline(boolean online);

    public void hideRebootSnackbar();
}
