package app.ui.di;

import app.pairing.UnitState;

import vl.f_2;

public interface ScreenController {
    /**
     * Model, refresh trigger and event stream for one screen.
     */
    UnitState getModel();
    void refresh();
    f_2 getEvents();
}
