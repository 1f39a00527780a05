/*
 * Wipes local state in a fixed order: push deregistration, then every settings store, then every
 * database repository, then a ScreenController refresh. It clears the settings and repositories
 * that AccountDataImporter fills. It also clears appointments, equipment, local and remote
 * Tomahawk data and CPE configs, which that importer never writes.
 */
package app.cloud

import app.api.AppointmentSource
import app.api.BaseApi
import app.api.BulkApi
import app.api.CpeApi
import app.api.DeviceApi
import app.api.ExtendedApi
import app.api.LocalSiteApi
import app.api.NameLookupApi
import app.api.SiteApi
import app.api.UserApi
import app.push.PushDeregistrar
import app.ui.di.ScreenController
import app.device3.AccountSettings
import settings.AppReviewSettings
import settings.PushNotificationSettings
import app.device3.SecuritySettings
import app.device3.SpeedtestSettings
import app.device3.TomahawkLocalSettings
import app.device3.UserSettings

class DataResetter(
    private val userSettings: UserSettings,
    private val securitySettings: SecuritySettings,
    private val accountSettings: AccountSettings,
    private val appReviewSettings: AppReviewSettings,
    private val speedtestStatSettings: SpeedtestSettings,
    private val tomahawkLocalSettings: TomahawkLocalSettings,
    private val deviceDatabaseRepository: ExtendedApi,
    private val userDatabaseRepository: UserApi,
    private val usersiteDatabaseRepository: BaseApi,
    private val cpeConfigDatabaseRepository: CpeApi,
    private val unitDatabaseRepository: BaseApi,
    private val restrictionDatabaseRepository: DeviceApi,
    private val serviceDatabaseRepository: BulkApi,
    private val appointmentDatabaseRepository: AppointmentSource,
    private val equipmentDatabaseRepository: SiteApi,
    private val tomahawkLocalUsersiteDatabaseRepository: LocalSiteApi,
    private val tomahawkRemoteSettingsDatabaseRepository: NameLookupApi,
    private val pushNotificationSettings: PushNotificationSettings,
    private val supportedUnitStateProvider: ScreenController,
    private val deregisterForPushNotifications: PushDeregistrar,
) {

    /**
     * Steps run in sequence with no error handling. An exception from any call stops the remaining
     * clears and reaches the caller.
     */
    suspend fun clearAll() {
        // Stop receiving push notifications
        deregisterForPushNotifications.deregister()

        // Settings
        userSettings.clear()
        // This is the store where AccountDataImporter keeps the token, secret and serials.
        securitySettings.clear()
        accountSettings.clear()
        speedtestStatSettings.clear()
        appReviewSettings.clear()
        tomahawkLocalSettings.clear()
        pushNotificationSettings.clear()

        // Database
        userDatabaseRepository.clearStoredUser()
        // Repositories are cleared one after another, not as a unit. A failure partway leaves
        // earlier ones empty and later ones still filled.
        deviceDatabaseRepository.clear()
        usersiteDatabaseRepository.clear()
        unitDatabaseRepository.clear()
        restrictionDatabaseRepository.clear()
        serviceDatabaseRepository.clear()
        appointmentDatabaseRepository.deleteAll()
        equipmentDatabaseRepository.clear()
        tomahawkLocalUsersiteDatabaseRepository.deleteLocalSite()
        tomahawkRemoteSettingsDatabaseRepository.clear()

        cpeConfigDatabaseRepository.deleteAllCpes()

        // Refresh runs last so it sees only the cleared state.
        supportedUnitStateProvider.refresh()
    }
}
