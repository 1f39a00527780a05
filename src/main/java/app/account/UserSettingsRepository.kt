/*
 * Stores the signed-in user's profile as separate keys in a settings store and rebuilds a User
 * from those keys when asked. Every write goes through saveUserFields, which first passes the id
 * and internet-user flag to crash reporting and analytics and then stores each field. As a result,
 * updateUser and clear keep the tracking identity in step with the stored profile. Other reads
 * fetch single keys directly.
 */
package app.account

import analytics.AnalyticsProvider
import app.api.UserApi
import app.flow.fromSupplier
import com.norrovex.quasar.api.model.cloud.User
import logging.crashlytics.CrashlyticsLogger
import app.base.BaseRepository
import app.settings.store.SettingsStore
import app.settings.store.get
import app.settings.store.set
import kotlinx.coroutines.flow.Flow
import user.UserSettings

class UserSettingsRepository(
    override val multiplatformSettings: SettingsStore,
    private val analyticsProvider: AnalyticsProvider,
    private val crashReportProvider: CrashlyticsLogger
) : BaseRepository(), UserApi, UserSettings {

    override fun getUserId(): String? {
        // Has no default, unlike get, which turns a missing cloudId into an empty string.
        return multiplatformSettings["cloudId"]
    }

    override fun get(): Flow<User> {
        return fromSupplier {
            // cloudId and email default to an empty string and internetUser to false when absent;
            // the other fields stay nullable, and the billing address carries only the first name.
            User(
                cloudId = multiplatformSettings["cloudId", ""],
                email = multiplatformSettings["email", ""],
                name = multiplatformSettings["name"],
                username = multiplatformSettings["username"],
                internetUser = multiplatformSettings["internetUser", false],
                referralCode = multiplatformSettings["referralCode"],
                billingAddress =
                    User.BillingAddress(
                        firstName = multiplatformSettings["billingFirstName"],
                    ),
                phoneNumber = multiplatformSettings["phoneNumber"],
                preprovisionSsid = multiplatformSettings["preprovisionSsid"],
                preprovisionPassword = multiplatformSettings["preprovisionPassword"],
            )
        }
    }

    override suspend fun updateUser(user: User) {
        // Arguments are positional and mostly Strings, so they must follow saveUserFields'
        // parameter order; swapping two of them still compiles.
        saveUserFields(
            user.cloudId,
            user.email,
            user.name,
            user.username,
            user.internetUser,
            user.referralCode,
            user.billingAddress?.firstName,
            user.phoneNumber,
            user.preprovisionSsid,
            user.preprovisionPassword,
        )
    }

    override fun clear() {
        updateAnalyticsUser(null, false)
        // Writes null for every string field and false for the internet flag; the null id also
        // makes updateAnalyticsUser remove the internet-user property.
        saveUserFields(null, null, null, null, false, null, null, null, null, null)
    }

    override suspend fun clearStoredUser() {
        clear()
    }

    override fun isInternetUser(): Boolean {
        return multiplatformSettings["internetUser", false]
    }

    private fun saveUserFields(
        id: String?,
        email: String?,
        name: String?,
        username: String?,
        isInternetUser: Boolean,
        referralCode: String?,
        billingFirstName: String?,
        phoneNumber: String?,
        preprovisionSsid: String?,
        preprovisionPassword: String?,
    ) {
        // Tracking identity is set before any field is written, so crash reports and analytics see
        // the new id first.
        updateAnalyticsUser(id, isInternetUser)
        multiplatformSettings["cloudId"] = id
        multiplatformSettings["email"] = email
        multiplatformSettings["name"] = name
        multiplatformSettings["username"] = username
        multiplatformSettings["internetUser"] = isInternetUser
        multiplatformSettings["referralCode"] = referralCode
        multiplatformSettings["billingFirstName"] = billingFirstName
        multiplatformSettings["phoneNumber"] = phoneNumber
        multiplatformSettings["preprovisionSsid"] = preprovisionSsid
        multiplatformSettings["preprovisionPassword"] = preprovisionPassword
    }

    override fun getReferralCode(): String? {
        return multiplatformSettings["referralCode"]
    }

    override fun getPreprovisionSsid(): String? {
        return multiplatformSettings["preprovisionSsid"]
    }

    fun getPreprovisionPassword(): String? {
        return multiplatformSettings["preprovisionPassword"]
    }

    fun getName(): String? {
        return multiplatformSettings["name"]
    }

    override fun getBillingName(): String? {
        // Falls back to the stored name when no billing first name is stored. For example, a name
        // of "Ana" with no billing name gives "Ana".
        return multiplatformSettings["billingFirstName"] ?: getName()
    }

    override fun hasPreprovisionCredentials(): Boolean {
        // True only when both SSID and password are stored; either one alone gives false.
        return getPreprovisionSsid() != null && getPreprovisionPassword() != null
    }

    // Passes the user id on to crash reporting and analytics.
    private fun updateAnalyticsUser(id: String?, isInternetUser: Boolean) {
        crashReportProvider.setUserId(id)
        analyticsProvider.setUserId(id)
        // A null id means there is no user, so the property is removed rather than set to false.
        if (id == null) {
            analyticsProvider.clearUserProperty(AnalyticsProvider.AnalyticsEvent.IS_INTERNET_USER)
        } else {
            analyticsProvider.setBooleanProperty(
                AnalyticsProvider.AnalyticsEvent.IS_INTERNET_USER,
                isInternetUser
            )
        }
    }
}
