/*
 * Profile getters over the exposed SettingsStore, plus clear. preprovisionedSsid and
 * isPreprovisioned are default aliases, so overriding getPreprovisionSsid or
 * hasPreprovisionCredentials changes both names at once.
 */
package user

import app.settings.store.SettingsStore

/**
 * The signed-in user's profile fields as kept in a [SettingsStore]; null where nothing is stored.
 */
interface UserSettings {
    /**
     * Public, so callers can also reach the underlying store directly.
     */
    val multiplatformSettings: SettingsStore

    fun getUserId(): String?

    fun isInternetUser(): Boolean

    fun getReferralCode(): String?

    fun getPreprovisionSsid(): String?

    /** The billing first name, or the stored name when that is unset. */
    fun getBillingName(): String?

    /** True when both the preprovision SSID and password are stored. */
    fun hasPreprovisionCredentials(): Boolean

    /** Same as [getPreprovisionSsid]. */
    fun preprovisionedSsid(): String? = getPreprovisionSsid()

    /** True when the unit was preprovisioned for the user: same as [hasPreprovisionCredentials]. */
    fun isPreprovisioned(): Boolean = hasPreprovisionCredentials()

    /** Removes the stored profile. */
    fun clear()
}
