/*
 * Stores device serials, secrets, a cloud auth token, recovery-mode credentials and profile fields
 * in a SettingsStore and serves them through SecuritySettings. Most values use one property
 * delegate per key, but the cloud token goes through the store directly so that a null can delete
 * its key. A session exists when either a token or recovery-mode auth is stored. Setting a
 * non-empty token drops the recovery-mode auth, and every token set is passed on to
 * supportProvider.
 */
package app.reboot

import app.base.BaseRepository
import app.device3.SecuritySettings
import app.settings.store.boolSetting
import app.settings.store.SettingsStore
import app.settings.store.stringOrNull
import app.support.SupportProvider
import app.util.BandFilter

class DeviceAuthSettings(
    multiplatformSettings: SettingsStore,
    private val supportProvider: SupportProvider
) : BaseRepository(),
    SecuritySettings {

    override val settings: SettingsStore = multiplatformSettings

    private var totemSerial: String? by settings.stringOrNull("totemSerial")
    override fun getSerial(): String? = totemSerial
    override fun setSerial(serial: String?) { totemSerial = serial }

    private var totemSecret: String? by settings.stringOrNull("totemSecret")
    override fun getSecret(): String? = totemSecret
    override fun setSecret(secret: String?) { totemSecret = secret }

    override fun getToken(): String? {
        return settings.getStringOrNull(KEY_CLOUD)
    }

    /**
     * The non-short-circuit or evaluates both sides and is true if either is set, so a stored
     * recovery auth with no token still counts as a session.
     */
    override fun hasSession(): Boolean {
        return (getToken() != null) or hasRecoveryModeAuth()
    }

    /**
     * An empty string is stored as is. getToken then returns it and hasSession is true. The
     * recovery-mode auth is kept, because the clearing below needs at least one character.
     */
    override fun setToken(value: String?) {
        when (value) {
            // A null token deletes the key, so getToken returns null again instead of an
            // empty string.
            null -> settings.remove(KEY_CLOUD)
            else -> settings.putString(KEY_CLOUD, value)
        }
        
        // A non-empty cloud token clears the recovery-mode auth
        if (value?.isNotEmpty() == true) {
            recoveryModeEncodedAuth = null
        }
        
        // Runs last and receives the raw value, null or empty included, after the store is
        // updated.
        supportProvider.setCloudAuthToken(value)
    }

    fun hasRecoveryModeAuth(): Boolean = recoveryModeEncodedAuth != null

    /**
     * The stored serial, possibly null, is passed straight to BandFilter.isValid.
     */
    fun isTomahawkSerialValid(): Boolean {
        return BandFilter.isValid(tomahawkSerialValue)
    }

    private var tomahawkSerialValue: String? by settings.stringOrNull("tomahawkSerial")
    override fun setTomahawkSerial(serial: String?) { tomahawkSerialValue = serial }

    /**
     * Public and directly writable. Any non-null value makes hasSession true, and setToken with a
     * non-empty token sets it back to null.
     */
    var recoveryModeEncodedAuth: String? by settings.stringOrNull("recoveryModeEncodedAuth")
    override fun getCredentials(): String? = recoveryModeEncodedAuth

    // The profile and station-address values of SecuritySettings, each kept under its own key.
    private var nicknameValue: String? by settings.stringOrNull("nickname")
    /**
     * Writes the nickname key, not userName, despite its parameter name; this class has no
     * nickname getter.
     */
    override fun setNickname(userName: String?) { nicknameValue = userName }
    private var addressValue: String? by settings.stringOrNull("address")
    override fun getAddress(): String? = addressValue
    override fun setAddress(address: String?) { addressValue = address }
    private var hostValue: String? by settings.stringOrNull("host")
    override fun getHost(): String? = hostValue
    override fun setHost(host: String?) { hostValue = host }
    private var displayNameValue: String? by settings.stringOrNull("displayName")
    override fun getDisplayName(): String? = displayNameValue
    override fun setDisplayName(displayName: String?) { displayNameValue = displayName }
    private var userNameValue: String? by settings.stringOrNull("userName")
    override fun getUserName(): String? = userNameValue
    override fun setUserName(userName: String?) { userNameValue = userName }
    private var passwordValue: String? by settings.stringOrNull("password")
    override fun getPassword(): String? = passwordValue
    override fun setPassword(password: String?) { passwordValue = password }
    /**
     * Email, visibility, verification and remember-me are read-only here and fall back to null or
     * false when their keys are empty.
     */
    private val emailValue: String? by settings.stringOrNull("email")
    override fun getEmail(): String? = emailValue
    private val visibleValue: Boolean by settings.boolSetting("visible", defaultValue = false)
    override fun isVisible(): Boolean = visibleValue
    private val verifiedValue: Boolean by settings.boolSetting("verified", defaultValue = false)
    override fun isVerified(): Boolean = verifiedValue
    private val rememberMeValue: Boolean by settings.boolSetting("rememberMe", defaultValue = false)
    override fun isRememberMe(): Boolean = rememberMeValue

    private companion object {
        private const val KEY_CLOUD = "cloudAuthToken"
    }
}
