/*
 * Aggregates optional card info and user with a required unit-state wrapper and pairing state,
 * plus outage-update and initial-load flags that both default to false; being a data class, copy
 * can change single fields.
 */
package app.network.model

import app.pairing.PairingState
import com.norrovex.quasar.api.model.cloud.User

data class HomeInfoWrapper
constructor(
  val cardInfoWrapper: HomeCardInfoWrapper? = null,
  val unitStateWrapper: UnitStateWrapper,
  val isReceivingOutageUpdates: Boolean = false,
  val user: User? = null,
  val isInitialLoad: Boolean = false,
  val pairedState: PairingState
)
