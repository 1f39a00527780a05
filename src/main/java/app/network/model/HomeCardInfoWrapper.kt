package app.network.model

import app.pairing.PairingState
import app.pairing.UnitState
import com.norrovex.quasar.api.model.cloud.Appointment

/**
 * Every field has a default, so an empty instance means wifi enabled, an internet user and no
 * invoice date.
 */
data class HomeCardInfoWrapper
constructor(
  val ssid: String? = null,
  val preprovisionedSsid: String? = null,
  val isPreprovisioned: Boolean = false,
  val wifiEnabled: Boolean = true,
  val invoiceDate: InvoiceDate = InvoiceDate.NoDate,
  val isInternetUser: Boolean = true,
  val appointment: Appointment? = null,
  val supportedUnitState: UnitState? = null,
  val pairedState: PairingState? = null
) {
  /** Same as [wifiEnabled]. */
  val isWifiEnabled: Boolean get() = wifiEnabled

  /** True once the account is paired to a unit; a missing paired state counts as unpaired. */
  val isPaired: Boolean get() = pairedState?.isPaired == true
}
