package app.unit.issues

import app.flow.timeoutFlow
import com.norrovex.quasar.api.model.cloud.Unit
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
    fun unitFlowWithTimeout(timeOutMilli: Long): Flow<Unit> {
        // The timeout is applied to the whole unit flow, in milliseconds; its behaviour on expiry
        // is defined by timeoutFlow.
        return getUnitFlow
            .observeUnit()
            .timeoutFlow(timeOutMilli)
    }
}
