/*
 * Builds the list of home screen cards from one HomeCardInfoWrapper. Strings and dimension values
 * come from resource delegates resolved on first read, and one support card is created lazily and
 * reused. toConnectionStatus derives a billing card, a Wi-Fi card and an appointment card, each of
 * which may be null. It then chooses the Wi-Fi or appointment card by pairing completion and drops
 * the nulls, so every returned list ends with the support card.
 */
package app.ui.mapper

import app.device3.AccountSettings
import app.device2.EquipmentModels
import app.model3.HomeCardViewModel
import app.network.model.HomeCardInfoWrapper
import app.network.model.InvoiceDate
import app.res.DimenRes
import app.res.StringRes
import app.time.TimeFormatter
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.pairing.UnitState
import app.util.fastLazy as lazyUnsynchronized
import kotlinx.datetime.Instant

class ConnectionStatusMapper(
    private val resourceProvider: ResourceProvider,
    private val timeFormatter: TimeFormatter,
    private val accountSettings: AccountSettings
) : ItemFinder by resourceProvider {

    /** The string [id] names, read when first used. */
    private fun getString(id: Int) = getItemAt(id)

    /** The dimension [id] names, in whole pixels, read when first used. */
    private fun getDimensionPixelSizeById(id: Int) = resourceProvider.dimensionPixelSize(id)

    /** A bill's due date, as a date. */
    private fun TimeFormatter.formatDueDate(date: Instant) = formatDate(date)

    /** An appointment's start, as date and time. */
    private fun TimeFormatter.formatAppointmentDate(date: Instant) = formatFullDateTime(date)

    private val connectedText by getString(StringRes.wifiNetworkHeader)
    private val wifiDisabledText by getString(StringRes.wifiDisabledHeader)
    private val enableLinksysSyncText by getString(StringRes.wifiDisabledBody)
    private val billText by getString(StringRes.billingHeader)
    /**
     * A one-argument formatter fetched at construction, which wraps the formatted due date into
     * the billing body text.
     */
    private val ticketFormatter = singleArgFormatter(StringRes.billingDueDate)
    private val getSupportTitle by getString(StringRes.supportHeader)
    private val getSupportMessage by getString(StringRes.supportBody)
    private val noBillInfoText by getString(StringRes.notAvailable)
    private val getScheduled by getString(StringRes.appointmentHeader)
    private val getBooked by getString(StringRes.appointmentSchedulableHeader)
    private val getBookedSites by getString(StringRes.appointmentSchedulableBody)

    /**
     * Pixel sizes of the card header, body and footer dimensions, passed to each card's header,
     * body and footer parameters.
     */
    private val accentColor by getDimensionPixelSizeById(DimenRes.cardHeader)
    private val bodyColor by getDimensionPixelSizeById(DimenRes.cardBody)
    private val backgroundColor by getDimensionPixelSizeById(DimenRes.cardFooter)
    /**
     * Reading the delegates here forces these three dimension lookups while the mapper is
     * constructed. The enabled Wi-Fi card uses these copies, which hold the same values as the
     * delegated properties.
     */
    private val _accentColor = accentColor
    private val _bodyColor = bodyColor
    private val _backgroundColor = backgroundColor
    /**
     * Values for the disabled Wi-Fi card.
     */
    private val idleAccentColor by getDimensionPixelSizeById(DimenRes.disabledCardHeader)
    private val idleBodyColor by getDimensionPixelSizeById(DimenRes.disabledCardBody)
    private val idleBackgroundColor by getDimensionPixelSizeById(DimenRes.disabledCardFooter)
    /**
     * One support card instance, built on first use and shared by every list this mapper returns.
     */
    private val getEmptyCard by lazyUnsynchronized {
        HomeCardViewModel(
            header = getSupportTitle,
            body = getSupportMessage,
            cardType = HomeCardViewModel.HomeCardType.SUPPORT,
            headerColor = accentColor,
            bodyColor = bodyColor,
            footerColor = backgroundColor
        )
    }

    fun singleArgFormatter(id: Int) = resourceProvider.formattedString(id)

    suspend fun toConnectionStatus(
        homeInfoWrapper: HomeCardInfoWrapper?
    ): List<HomeCardViewModel> {
        // Without wrapper data, only the support card is returned.
        if (homeInfoWrapper == null) return listOf(getEmptyCard)

        // The when covers both InvoiceDate cases with no else. NoDate gives null, so the billing
        // card falls back to noBillInfoText.
        val dueDate = when (val due = homeInfoWrapper.invoiceDate) {
            is InvoiceDate.ValidDate -> {
                val formatted = timeFormatter.formatDueDate(due.timeInstance)
                ticketFormatter(formatted)
            }

            InvoiceDate.NoDate -> null
        }
        val billCard =
            if (homeInfoWrapper.isPaired) {
                HomeCardViewModel(
                    header = billText,
                    body = dueDate ?: noBillInfoText,
                    cardType = HomeCardViewModel.HomeCardType.BILLING,
                    headerColor = accentColor,
                    bodyColor = bodyColor,
                    footerColor = backgroundColor
                )
            } else {
                null
            }
        val unitType = homeInfoWrapper.supportedUnitState
        val wifiCard =
            if (!homeInfoWrapper.ssid.isNullOrBlank() && unitType != null) {
                if (
                    (
                        unitType is UnitState.ThirdPartyRouter &&
                            EquipmentModels.isEx3510OrDx4510(
                                unitType.equipment
                            )
                        ) ||
                    (
                        unitType is UnitState.ThirdPartyRouter &&
                            EquipmentModels.isLinksysMx5500(
                                unitType.equipment
                            ) &&
                            !accountSettings.isThirdPartyWifiHidden
                        ) ||
                    unitType !is UnitState.ThirdPartyRouter
                ) {
                    // Enabled Wi-Fi shows the SSID as the body. Disabled Wi-Fi shows the fixed
                    // disabled texts with the idle values.
                    if (homeInfoWrapper.isWifiEnabled) {
                        HomeCardViewModel(
                            header = connectedText,
                            body = homeInfoWrapper.ssid,
                            cardType = HomeCardViewModel.HomeCardType.WIFI_NETWORK,
                            headerColor = _accentColor,
                            bodyColor = _bodyColor,
                            footerColor = _backgroundColor
                        )
                    } else {
                        HomeCardViewModel(
                            header = wifiDisabledText,
                            body = enableLinksysSyncText,
                            cardType = HomeCardViewModel.HomeCardType.WIFI_NETWORK_DISABLED,
                            headerColor = idleAccentColor,
                            bodyColor = idleBodyColor,
                            footerColor = idleBackgroundColor
                        )
                    }
                } else {
                    null
                }
            } else {
                null
            }

        val bookedAppointment = homeInfoWrapper.appointment
        val appointmentCard =
            if (bookedAppointment != null) {
                // Schedulable appointments show the booking texts. Otherwise the header is
                // getScheduled and the body is the formatted start date and time, which is null
                // when there is no start.
                val appointmentHeader =
                    if (bookedAppointment.details.isSchedulable) getBooked else getScheduled
                val appointmentBody =
                    if (bookedAppointment.details.isSchedulable) {
                        getBookedSites
                    } else {
                        bookedAppointment.details.startTime?.let { dateStr ->
                            timeFormatter.formatAppointmentDate(dateStr)
                        }
                    }
                HomeCardViewModel(
                    header = appointmentHeader,
                    body = appointmentBody,
                    cardType = HomeCardViewModel.HomeCardType.APPOINTMENT,
                    headerColor = accentColor,
                    bodyColor = bodyColor,
                    footerColor = backgroundColor
                )
            } else {
                null
            }
        val isPaired = homeInfoWrapper.pairedState

        // A null pairedState, or one not completed, counts as incomplete. For example, completed
        // pairing with a paired account and no SSID gives [billing, support], while incomplete
        // pairing with an unpaired account and an appointment gives [appointment, support].
        return if (isPaired?.isCompleted == true) {
            listOfNotNull(billCard, wifiCard, getEmptyCard)
        } else {
            listOfNotNull(billCard, appointmentCard, getEmptyCard)
        }
    }
}
