/*
 * Keeps account, device, outage and billing values in a SettingsStore and serves them through
 * AccountSettings and BillingApi. Each value is bound to its own key by a property delegate.
 * Several interface setters write a public property whose key is named after that property, not
 * after the setter, so both routes share one stored value. Billing data is flattened:
 * submitBilling splits a BillingSummary into separate keys, with dates kept as JSON-encoded
 * Instant strings. fetchBilling reassembles it and returns null until a default payment method and
 * a plan name have been stored.
 */
package app.reboot

import app.api.BillingApi
import app.base.BaseRepository
import app.device3.AccountSettings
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
import kotlinx.datetime.Instant as DateTimeValue

class BillingSettings(
    multiplatformSettings: SettingsStore,
    private val json: Json,
    private val timeProvider: TimeProvider2
) : BaseRepository(),
    AccountSettings,
    BillingApi {

    /**
     * Declared ahead of every delegated property because their initializers call functions on
     * settings in declaration order. If it were placed below them, settings would not yet be
     * assigned when those delegates are built.
     */
    override val settings: SettingsStore = multiplatformSettings

    private var usersiteIdValue: String? by settings.stringOrNull("usersiteId")
    override fun getUsersiteId(): String? = usersiteIdValue
    override fun setUsersiteId(usersiteId: String?) { usersiteIdValue = usersiteId }

    /**
     * Offline mode has no key of its own: setOfflineMode writes this flag, so the public property
     * and the interface setter change the same stored value.
     */
    var hasCachedCpeConfigRetrievalError: Boolean by settings.boolSetting(
        "hasCachedCpeConfigRetrievalError",
        defaultValue = false
    )
    override fun setOfflineMode(offline: Boolean) { hasCachedCpeConfigRetrievalError = offline }

    /**
     * Epoch milliseconds of the last markZendeskTicketsViewed call; it reads 0 until that method
     * has stored a time.
     */
    var zendeskTicketsLastViewedTime: Long by settings.longSetting(
        "lastViewedZendeskTickets",
        defaultValue = 0L
    )

    var receivingOutageUpdates: Boolean by settings.boolSetting(
        "receivingOutageUpdates",
        defaultValue = false
    )

    var inSiteOutage: Boolean by settings.boolSetting("inSiteOutage", defaultValue = false)

    /**
     * The key is plural while the property is not. The key string, not the property name,
     * identifies the stored value, so renaming the key would lose what is already saved.
     */
    var hasMarketwideMessage: Boolean by settings.boolSetting(
        "hasMarketwideMessages",
        defaultValue = false
    )

    /**
     * The last charge date is stored as the JSON text of a kotlinx Instant, which is a quoted
     * ISO-8601 string. getLastCharge decodes it on every read and throws a serialization exception
     * if the stored text cannot be parsed.
     */
    private var lastChargeDateDelegate: String? by settings.stringOrNull("billingLastChargeDate")
    private fun getLastCharge() = lastChargeDateDelegate?.let {
        json.decodeFromString(
            DateTimeValue.serializer(),
            it
        )
    }

    /**
     * Passing null stores a null string, which getLastCharge maps back to null without calling
     * json.
     */
    private fun setLastCharge(value: DateTimeValue?) {
        lastChargeDateDelegate = value?.let {
            json.encodeToString(DateTimeValue.serializer(), it)
        }
    }

    /**
     * Uses the same encoding as the last charge date, under its own key; fetchBilling adds an
     * upcoming invoice only while this decodes to a non-null instant.
     */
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

    var hasUnitRetrievalError: Boolean by settings.boolSetting(
        "hasUnitRetrievalError",
        defaultValue = false
    )

    private var billingDefaultPaymentMethod: String? by settings.stringOrNull("billingDefaultPaymentMethod")

    /**
     * Amounts are whole cents in an Int, so 1999 stands for 19.99. Every amount key reads 0 until
     * it is first written.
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
    val planSpeed: Int by settings.intSetting("rateLimit", defaultValue = 100)

    /**
     * fetchBilling copies this into plan.unitType, but submitBilling never writes it, so only
     * setUnitType changes the unit type a summary carries.
     */
    private var unitTypeValue: String? by settings.stringOrNull("unitType")
    override fun getUnitType(): String? = unitTypeValue
    override fun setUnitType(unitType: String?) { unitTypeValue = unitType }

    /**
     * Rebuilds a summary from the individual keys. For example, suppose the payment method, plan
     * name and invoice date are stored but no last-charge payment method is. The result then has a
     * plan and an upcoming invoice, and lastCharge is null.
     */
    override suspend fun fetchBilling(): BillingSummary? {
        // Both values are required. If either key is unset, the method returns null before any
        // date is decoded, so a malformed date string cannot throw in that case.
        val usedDefaultPaymentMethod = billingDefaultPaymentMethod ?: return null
        val planName = billingPlanName ?: return null
        val invoiceInstant = getInvoice()
        val lastChargeInstant = getLastCharge()
        val lastChargePaymentMethod = billingLastChargePaymentMethod

        // Plan amount and speeds are not checked: unset keys come back as 0 rather than making the
        // plan null.
        return BillingSummary(
            plan = BillingPlan(
                amountCents = billingPlanAmountCents,
                name = planName,
                download = billingPlanDownloadSpeedMbps,
                upload = billingPlanUploadSpeedMbps,
                unitType = unitTypeValue,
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

    /**
     * Writes each part of the summary to its own key. Optional parts are written only when
     * present, so a summary without lastCharge or upcomingInvoice leaves the earlier stored values
     * in place, and fetchBilling keeps returning them.
     */
    override suspend fun submitBilling(
        summary: BillingSummary,
    ) {
        billingDefaultPaymentMethod = summary.defaultPaymentMethod
        billingPlanAmountCents = summary.plan.amountCents
        billingPlanName = summary.plan.name
        billingPlanDownloadSpeedMbps = summary.plan.download
        billingPlanUploadSpeedMbps = summary.plan.upload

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

    var hasScreentimeRules: Boolean by settings.boolSetting("hasScreentimeRules", defaultValue = false)

    /**
     * Takes the time from the injected TimeProvider2 and stores it as epoch milliseconds.
     */
    fun markZendeskTicketsViewed() {
        zendeskTicketsLastViewedTime = timeProvider.now().toEpochMilliseconds()
    }

    /**
     * True once setUsersiteId has stored a non-null value; setUsersiteId(null) makes it false
     * again.
     */
    fun hasUsersiteId() = usersiteIdValue != null

    /**
     * Each of these three setters writes a public flag whose key is named differently:
     * hasMarketwideMessages, hasUnitRetrievalError and hasScreentimeRules.
     */
    override fun setHasLatestMessage(hasLatestMessage: Boolean) { hasMarketwideMessage = hasLatestMessage }
    override fun setUnitLoadFailed(unitLoadFailed: Boolean) { hasUnitRetrievalError = unitLoadFailed }
    override fun setHasRestrictions(hasRestrictions: Boolean) { hasScreentimeRules = hasRestrictions }

    private var showHealthyValue: Boolean by settings.boolSetting("showHealthy", defaultValue = false)
    override fun isShowHealthy(): Boolean = showHealthyValue
    override fun setShowHealthy(showHealthy: Boolean) { showHealthyValue = showHealthy }

    // The device values of AccountSettings, each kept under its own key.
    private var secureValue: Boolean by settings.boolSetting("secure", defaultValue = false)
    override fun isSecure(): Boolean = secureValue
    override fun setSecure(secure: Boolean) { secureValue = secure }
    private var notificationsEnabledValue: Boolean by settings.boolSetting("notificationsEnabled", defaultValue = false)
    override fun isNotificationsEnabled(): Boolean = notificationsEnabledValue
    override fun setNotificationsEnabled(enabled: Boolean) { notificationsEnabledValue = enabled }
    private var lockedValue: Boolean by settings.boolSetting("locked", defaultValue = false)
    override fun isLocked(): Boolean = lockedValue
    override fun setLocked(locked: Boolean) { lockedValue = locked }
    private var deviceNameValue: String? by settings.stringOrNull("deviceName")
    override fun getDeviceName(): String? = deviceNameValue
    override fun setDeviceName(deviceName: String?) { deviceNameValue = deviceName }
    private var autoUpdateValue: Boolean by settings.boolSetting("autoUpdate", defaultValue = false)
    override fun isAutoUpdate(): Boolean = autoUpdateValue
    override fun setAutoUpdate(autoUpdate: Boolean) { autoUpdateValue = autoUpdate }
    private var passwordValue: String? by settings.stringOrNull("password")
    /**
     * The password, remote access and debug values can be written here, but this class has no
     * getter for them.
     */
    override fun setPassword(password: String?) { passwordValue = password }
    private var remoteAccessValue: Boolean by settings.boolSetting("remoteAccess", defaultValue = false)
    override fun setRemoteAccess(remoteAccess: Boolean) { remoteAccessValue = remoteAccess }
    private var debugEnabledValue: Boolean by settings.boolSetting("debugEnabled", defaultValue = false)
    override fun setDebugEnabled(debugEnabled: Boolean) { debugEnabledValue = debugEnabled }
    /**
     * These values have no setter in this class. Each returns what the store holds under its key,
     * or false, 0 or null when the key is empty.
     */
    private val pendingValue: Boolean by settings.boolSetting("pending", defaultValue = false)
    override fun isPending(): Boolean = pendingValue
    private val connectedValue: Boolean by settings.boolSetting("connected", defaultValue = false)
    override fun isConnected(): Boolean = connectedValue
    private val loggedInValue: Boolean by settings.boolSetting("loggedIn", defaultValue = false)
    override fun isLoggedIn(): Boolean = loggedInValue
    private val versionValue: Int by settings.intSetting("version", defaultValue = 0)
    override fun getVersion(): Int = versionValue
    private val serialNumberValue: String? by settings.stringOrNull("serialNumber")
    override fun getSerialNumber(): String? = serialNumberValue

    /** Removes every stored account value, as [clear] does. */
    override fun setOutageFlag(outage: Boolean) { inSiteOutage = outage }
    /**
     * Reads the same inSiteOutage flag that setOutageFlag writes, so the two always agree.
     */
    override fun isSiteOutageForced(): Boolean = inSiteOutage

    /**
     * Kept apart from inSiteOutage: setOutageFlag and setLastOutageFlag change different keys and
     * never affect each other.
     */
    private var lastOutageFlagValue: Boolean by settings.boolSetting("lastSiteOutage", defaultValue = false)
    override fun setLastOutageFlag(outage: Boolean) { lastOutageFlagValue = outage }
    override fun getLastOutageFlag(): Boolean = lastOutageFlagValue

    private var siteOutageDismissedValue: Boolean by settings.boolSetting("siteOutageDismissed", defaultValue = false)
    override fun setSiteOutageDismissed(dismissed: Boolean) { siteOutageDismissedValue = dismissed }
    override fun getSiteOutageDismissed(): Boolean = siteOutageDismissedValue

    /**
     * Stored in receivingOutageUpdates, so the public property, this setter and
     * isOutageUpdatesEnabled share one value.
     */
    override fun setOutageUpdateRequested(requested: Boolean) { receivingOutageUpdates = requested }
    override fun isOutageUpdatesEnabled(): Boolean = receivingOutageUpdates

    private val thirdPartyWifiHiddenValue: Boolean by settings.boolSetting("thirdPartyWifiHidden", defaultValue = false)
    override fun isThirdPartyWifiHidden(): Boolean = thirdPartyWifiHiddenValue

    /**
     * Delegates to clear(), which is not defined in this class; nothing here resets individual
     * keys itself.
     */
    override fun resetSettings() = clear()

    private companion object
}
