/*
 * Builds the home card's data stream by merging five live sources (SSID, Wi-Fi state, upcoming
 * invoice date, first appointment and unit state) into one HomeCardInfoWrapper. The
 * pre-provisioning and internet-user flags are read from UserSettings each time a wrapper is
 * built. Any failure is replaced by a reduced wrapper.
 */
package app.router

import app.appointments2.FirstAppointmentUseCase
import app.connectivity.GetSsid
import app.cloud.BillingInvoiceFlow
import app.flow.onErrorEmitItem
import app.flow.startWithNull
import app.network.model.HomeCardInfoWrapper
import app.network.model.InvoiceDate as UpcomingInvoiceDate
import app.pairing.UnitState
import user.UserSettings
import app.ui.di.ScreenController
import com.norrovex.quasar.api.model.cloud.Appointment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class HomeStatusFlowFactory(
    private val getSsid: GetSsid,
    private val getWifiEnabled: WifiEnabledFlowProvider,
    private val getUpcomingInvoiceDate: BillingInvoiceFlow,
    private val getNextAppointment: FirstAppointmentUseCase,
    private val supportedUnitStateProvider: ScreenController,
    private val userSettings: UserSettings,
    private val getPairedState: UnitStateResolver
) {

    fun getHomeStatusFlow(): Flow<HomeCardInfoWrapper?> {
        // combine emits nothing until each of the five flows has emitted at least once, and then
        // rebuilds the wrapper whenever any one of them emits.
        return combine(
            getSsid.invoke(),
            getWifiEnabled.wifiEnabledFlow(),
            getUpcomingInvoiceDate.invoices(),
            getNextAppointment.observeFirstAppointment(),
            supportedUnitStateProvider.getEvents()
        ){
            ssid: String,
            wifiEnabled: Boolean,
            invoiceDate: UpcomingInvoiceDate?,
            firstAppointment: Appointment?,
            unitState: UnitState ->
            HomeCardInfoWrapper(
                ssid = ssid,
                preProvisionedSsid = userSettings.preprovisionedSsid(),
                isPreProvisioned = userSettings.isPreprovisioned(),
                wifiEnabled = wifiEnabled,
                invoiceDueDate = invoiceDate,
                isInternetUser = userSettings.isInternetUser(),
                nextAppointment = firstAppointment,
                unitState = unitState,
                isPaired = getPairedState.resolveUnitState(unitState)
            )
        }.startWithNull()
            .onErrorEmitItem {
                // The fallback keeps only the three UserSettings fields, and every value from the
                // five flows is left to the wrapper's constructor defaults.
                HomeCardInfoWrapper(
                    preProvisionedSsid = userSettings.preprovisionedSsid(),
                    isPreProvisioned = userSettings.isPreprovisioned(),
                    isInternetUser = userSettings.isInternetUser()
                )
            }
    }

}
