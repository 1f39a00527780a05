package app.router

import app.network.model.HomeCardInfoWrapper
import app.network.model.InvoiceDate
import app.pairing.PairingState
import app.pairing.UnitState
import com.norrovex.quasar.api.model.cloud.Appointment

/**
 * The home card info under the names the home status flow gives its parts; a missing invoice
 * date counts as none, and the other parts keep the wrapper's defaults when not given.
 */
internal fun HomeCardInfoWrapper(
    ssid: String? = null,
    preProvisionedSsid: String? = null,
    isPreProvisioned: Boolean = false,
    wifiEnabled: Boolean = true,
    invoiceDueDate: InvoiceDate? = null,
    isInternetUser: Boolean = true,
    nextAppointment: Appointment? = null,
    unitState: UnitState? = null,
    isPaired: PairingState? = null,
): HomeCardInfoWrapper = HomeCardInfoWrapper(
    ssid,
    preProvisionedSsid,
    isPreProvisioned,
    wifiEnabled,
    invoiceDueDate ?: InvoiceDate.NoDate,
    isInternetUser,
    nextAppointment,
    unitState,
    isPaired,
)
