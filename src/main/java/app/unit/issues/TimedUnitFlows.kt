package app.unit.issues

import app.flow.timeoutFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Provides flows for device statuses.
 */
class TimedUnitFlows @Inject constructor(private val getUnitFlow: UnitFlowUseCase) {

    /**
     * Returns the unit flow with a timeout applied.
     *
     * @param timeOutMilli timeout, in milliseconds.
     */
    fun unitFlowWithTimeout(timeOutMilli: Long): Flow<*> {
        // The timeout is applied to the whole unit flow, in milliseconds; its behaviour on expiry
        // is defined by timeoutFlow.
        return getUnitFlow
            .unitFlow()
            .timeoutFlow(timeOutMilli)
    }
}
