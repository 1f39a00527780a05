/*
 * Exposes a UnitState model, a refresh trigger and a Flow of UnitState.
 */
package app.ui.di;

import app.pairing.UnitState;

import kotlinx.coroutines.flow.Flow;

public interface ScreenController {
    UnitState getModel();
    void refresh();
    Flow<UnitState> getEvents();
}
