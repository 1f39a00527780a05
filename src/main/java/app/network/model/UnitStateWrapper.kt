package app.network.model

import app.pairing.UnitHealth
import app.pairing.UnitState
import com.norrovex.quasar.api.model.cloud.MarketwideMessage

/**
 * Defaults treat Wi-Fi as enabled with no health state or marketwide message unless given.
 */
data class UnitStateWrapper(
    val supportedUnitState: UnitState,
    val unitHealthState: UnitHealth? = null,
    val isWifiEnabled: Boolean = true,
    val marketwideMessage: MarketwideMessage? = null
)
