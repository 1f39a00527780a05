/*
 * The star projection types the flow's elements as Any? for collectors.
 */
package host

import kotlinx.coroutines.flow.Flow

/**
 * An activity that offers a flow of events to the screens it hosts; the flow is collected only
 * while the activity is alive.
 */
interface ScopedActivity {
    val eventFlow: Flow<*>
}
