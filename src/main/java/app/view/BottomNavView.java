package app.view;

import com.norrovex.quasar.ui.widget.BottomNavbar;

public interface BottomNavView extends RebootView, NoDepProductW {

    public void setNavbar(BottomNavbar.Item nav);
    public void setNavVisible(boolean visible);
}
