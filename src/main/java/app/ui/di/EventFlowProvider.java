package app.ui.di;

import vl.f_2;

public interface EventFlowProvider {
    /**
     * Returns the event flow this provider exposes.
     */
    f_2 getEventFlow();
}
