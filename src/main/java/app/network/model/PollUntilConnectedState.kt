/*
 * Holds router settings and a cloud unit, both defaulting to null, alongside a supported unit
 * state that every instance must supply.
 */
package app.network.model

import app.pairing.UnitState
import com.norrovex.quasar.api.model.cloud.Unit
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

data class PollUntilConnectedState(
  val settings: RouterSettings? = null,
  val unit: Unit? = null,
  val supportedUnitState: UnitState
)
