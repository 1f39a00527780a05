package app.reboot

import app.base.BaseRepository
import app.settings.SecuritySettings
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

    override var totemSerial: String? by settings.stringOrNull("totemSerial")

    override var totemSecret: String? by settings.stringOrNull("totemSecret")

    override fun getCloudAuthToken(): String? {
        return settings.getStringOrNull(KEY_CLOUD)
    }

    /**
     * Either a stored cloud token or recovery-mode auth counts as authenticated.
     */
    override fun hasAuth(): Boolean {
        return (getCloudAuthToken() != null) or hasRecoveryModeAuth()
    }

    override fun setCloudAuthToken(value: String?) {
        when (value) {
            // A null token deletes the key, so getCloudAuthToken returns null again instead of an
            // empty string.
            null -> settings.remove(KEY_CLOUD)
            else -> settings.putString(KEY_CLOUD, value)
        }
        
        // A non-empty cloud token clears the recovery-mode auth
        if (value?.isNotEmpty() == true) {
            recoveryModeEncodedAuth = null
        }
        
        // The support provider receives every value, including null, so it follows the stored
        // token.
        supportProvider.setCloudAuthToken(value)
    }

    override fun hasRecoveryModeAuth(): Boolean = recoveryModeEncodedAuth != null

    override fun isTomahawkSerialValid(): Boolean {
        return BandFilter.isValid(tomahawkSerial)
    }

    override var tomahawkSerial: String? by settings.stringOrNull("tomahawkSerial")

    override var recoveryModeEncodedAuth: String? by settings.stringOrNull("recoveryModeEncodedAuth")

    private companion object {
        private const val KEY_CLOUD = "cloudAuthToken"
    }
}
