/*
 * Takes the UserSettings answers from two sources. The access token, remember-me and signed-in
 * state come from SecuritySettings. The user id, refresh token, session id and the flags are
 * property delegates over the settings store. A missing boolean key reads as false and a missing
 * string as null. Because the answers come from two sources, isSignedIn can be true while
 * getUserId returns null.
 */
package app.reboot

import app.device3.SecuritySettings
import app.device3.UserSettings
import app.settings.store.SettingsStore
import app.settings.store.boolSetting
import app.settings.store.stringOrNull

/**
 * [UserSettings] over the store that keeps the signed-in user's profile: the user id and the
 * internet-user flag are read under the keys `app.account.UserSettingsRepository` writes them
 * with, so both see the same user. The cloud session itself (its token and remember-me choice)
 * is kept by [SecuritySettings] and read from there.
 */
class UserAccountSettings(
    override val settings: SettingsStore,
    private val securitySettings: SecuritySettings
) : UserSettings {

    /**
     * The key names must match those the writer uses; a different spelling here makes the value
     * read as missing.
     */
    private val cloudId: String? by settings.stringOrNull("cloudId")
    private val internetUser: Boolean by settings.boolSetting("internetUser", defaultValue = false)
    private val refreshTokenValue: String? by settings.stringOrNull("refreshToken")
    private val sessionIdValue: String? by settings.stringOrNull("sessionId")
    /**
     * For example, a store without the sessionExpired key reads false, so isExpired stays false
     * until that key is written.
     */
    private val sessionExpired: Boolean by settings.boolSetting("sessionExpired", defaultValue = false)
    private val readOnly: Boolean by settings.boolSetting("readOnly", defaultValue = false)
    private val wanValidationSkipped: Boolean by settings.boolSetting("wanValidationSkipped", defaultValue = false)

    /**
     * Read from SecuritySettings, not from the store, the same source isSignedIn uses.
     */
    override fun getAccessToken(): String? = securitySettings.getToken()

    override fun isRemembered(): Boolean = securitySettings.isRememberMe()

    override fun isExpired(): Boolean = sessionExpired

    override fun getUserId(): String? = cloudId

    /**
     * Unlike the access token, the refresh token is read from this store.
     */
    override fun getRefreshToken(): String? = refreshTokenValue

    /** Signed in while the security settings hold a session (a cloud token or recovery auth). */
    override fun isSignedIn(): Boolean = securitySettings.hasSession()

    override fun getSessionId(): String? = sessionIdValue

    override fun isInternetUser(): Boolean = internetUser

    override fun isReadOnly(): Boolean = readOnly

    override fun isWanValidationSkipped(): Boolean = wanValidationSkipped
}
