/*
 * Exposes one untyped Flow of events for collectors.
 */
package app.ui.di;

import kotlinx.coroutines.flow.Flow;

public interface EventFlowProvider {
    Flow getEventFlow();
}
