package app.reboot

import app.api.BillingApi
import app.base.BaseRepository
import app.datetime.DateTimeValue
import app.settings.AccountSettings
import app.settings.store.SettingsStore
import app.settings.store.boolSetting
import app.settings.store.intSetting
import app.settings.store.longSetting
import app.settings.store.stringOrNull
import app.time.TimeProvider2
import com.norrovex.quasar.api.model.cloud.BillingSummary
import com.norrovex.quasar.api.model.cloud.BillingSummary.BillingCharge
import com.norrovex.quasar.api.model.cloud.BillingSummary.BillingInvoice
import com.norrovex.quasar.api.model.cloud.BillingSummary.BillingPlan
import kotlinx.serialization.json.Json

class BillingSettings(
    multiplatformSettings: SettingsStore,
    private val json: Json,
    private val timeProvider: TimeProvider2
) : BaseRepository(),
    AccountSettings,
    BillingApi {

    override val settings: SettingsStore = multiplatformSettings

    override var usersiteId: String? by settings.stringOrNull("usersiteId")

    override var hasCachedCpeConfigRetrievalError: Boolean by settings.boolSetting(
        "hasCachedCpeConfigRetrievalError",
        defaultValue = false
    )

    /**
     * Stored as epoch milliseconds; 0 means the tickets have never been marked viewed.
     */
    var zendeskTicketsLastViewedTime: Long by settings.longSetting(
        "lastViewedZendeskTickets",
        defaultValue = 0L
    )

    override var receivingOutageUpdates: Boolean by settings.boolSetting(
        "receivingOutageUpdates",
        defaultValue = false
    )

    override var inSiteOutage: Boolean by settings.boolSetting("inSiteOutage", defaultValue = false)

    override var hasMarketwideMessage: Boolean by settings.boolSetting(
        "hasMarketwideMessages",
        defaultValue = false
    )

    /**
     * The date is kept as a JSON string of DateTimeValue because the store holds only primitive
     * values; the same Json instance must decode what it encoded.
     */
    private var lastChargeDateDelegate: String? by settings.stringOrNull("billingLastChargeDate")
    private fun getLastCharge() = lastChargeDateDelegate?.let {
        json.decodeFromString(
            DateTimeValue.serializer(),
            it
        )
    }

    private fun setLastCharge(value: DateTimeValue?) {
        lastChargeDateDelegate = value?.let {
            json.encodeToString(DateTimeValue.serializer(), it)
        }
    }

    private var nextInvoiceDateDelegate: String? by settings.stringOrNull("billingInvoiceDate")
    private fun getInvoice(): DateTimeValue? = nextInvoiceDateDelegate?.let {
        json.decodeFromString(
            DateTimeValue.serializer(),
            it
        )
    }

    private fun setInvoice(value: DateTimeValue?) {
        nextInvoiceDateDelegate = value?.let { json.encodeToString(DateTimeValue.serializer(), it) }
    }

    override var hasUnitRetrievalError: Boolean by settings.boolSetting(
        "hasUnitRetrievalError",
        defaultValue = false
    )

    private var billingDefaultPaymentMethod: String? by settings.stringOrNull("billingDefaultPaymentMethod")

    /**
     * Amounts are integer cents, for example 1999 for 19.99, so no floating-point rounding enters
     * stored prices.
     */
    private var billingLastChargeAmountCents: Int by settings.intSetting(
        "billingLastChargeAmount",
        defaultValue = 0
    )

    private var billingLastChargePaymentMethod: String? by settings.stringOrNull("billingLastChargePaymentMethod")

    private var billingPlanAmountCents: Int by settings.intSetting("billingPlanAmount", defaultValue = 0)

    private var billingPlanName: String? by settings.stringOrNull("billingPlanName")

    private var billingPlanDownloadSpeedMbps: Int by settings.intSetting(
        "billingPlanDownloadSpeed",
        defaultValue = 0
    )

    private var billingPlanUploadSpeedMbps: Int by settings.intSetting(
        "billingPlanUploadSpeed",
        defaultValue = 0
    )

    private var billingNextInvoiceAmount: Int by settings.intSetting("billingInvoiceAmount", defaultValue = 0)

    // Stored under the "rateLimit" key
    override val planSpeed: Int by settings.intSetting("rateLimit", defaultValue = 100)

    override var unitType: String? by settings.stringOrNull("unitType")

    override suspend fun fetchBilling(): BillingSummary? {
        // A summary is only rebuilt once both the default payment method and the plan name have
        // been stored; without either, null is returned rather than a partial plan.
        val usedDefaultPaymentMethod = billingDefaultPaymentMethod ?: return null
        val planName = billingPlanName ?: return null
        val invoiceInstant = getInvoice()
        val lastChargeInstant = getLastCharge()
        val lastChargePaymentMethod = billingLastChargePaymentMethod

        return BillingSummary(
            plan = BillingPlan(
                amountCents = billingPlanAmountCents,
                name = planName,
                download = billingPlanDownloadSpeedMbps,
                upload = billingPlanUploadSpeedMbps,
                unitType = unitType,
            ),
            upcomingInvoice = if (invoiceInstant != null) {
                BillingInvoice(
                    amountCents = billingNextInvoiceAmount,
                    timeInstance = invoiceInstant,
                )
            } else {
                null
            },
            lastCharge = if ((lastChargeInstant != null) && (lastChargePaymentMethod != null)) {
                BillingCharge(
                    amountCents = billingLastChargeAmountCents,
                    timeInstance = lastChargeInstant,
                    paymentMethod = lastChargePaymentMethod,
                )
            } else {
                null
            },
            defaultPaymentMethod = usedDefaultPaymentMethod

        )
    }

    override suspend fun submitBilling(
        summary: BillingSummary,
    ) {
        billingDefaultPaymentMethod = summary.defaultPaymentMethod
        billingPlanAmountCents = summary.plan.amountCents
        billingPlanName = summary.plan.name
        billingPlanDownloadSpeedMbps = summary.plan.download
        billingPlanUploadSpeedMbps = summary.plan.upload

        // A summary without a last charge or upcoming invoice leaves the previously stored values
        // in place instead of clearing them, so fetchBilling can still return them afterwards.
        summary.lastCharge?.let {
            billingLastChargeAmountCents = it.amountCents
            setLastCharge(it.timeInstance)
            billingLastChargePaymentMethod = it.paymentMethod
        }

        summary.upcomingInvoice?.let {
            billingNextInvoiceAmount = it.amountCents
            setInvoice(it.timeInstance)
        }
    }

    override var hasScreentimeRules: Boolean by settings.boolSetting("hasScreentimeRules", defaultValue = false)

    override fun markZendeskTicketsViewed() {
        // Records the current time from the injected provider, so tests can supply a fixed clock.
        zendeskTicketsLastViewedTime = timeProvider.now().toEpochMillis()
    }

    override fun hasUsersiteId() = usersiteId != null

    private companion object
}
