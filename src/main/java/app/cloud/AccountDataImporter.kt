/*
 * Copies a cloud Account into local settings, analytics and repositories. insertAccountData is the
 * only entry point. It stores the token first, then lets linkUnitsToUsersites pick a unit, and
 * calls saveUnitSerial only when no usersite owns a unit, so just one of the two writes unit
 * settings. All settings writes happen before any repository insert, so they stay even if every
 * insert fails.
 */
package app.cloud

import analytics.AnalyticsProvider
import analytics.AnalyticsProvider.AnalyticsEvent.SYSTEM_VERSION
import analytics.AnalyticsProvider.AnalyticsEvent.UNIT_SERIAL
import app.api.BaseApi
import app.api.BulkApi
import app.api.DeviceApi
import app.api.ExtendedApi
import app.api.UserApi
import app.device2.ProductLine
import app.logging.GlobalLogger
import app.network.model.UsersiteAction
import app.api.service.UserApi as UsersiteRepository
import com.norrovex.quasar.api.model.cloud.Account
import com.norrovex.quasar.api.model.cloud.Device
import com.norrovex.quasar.api.model.cloud.Restriction
import com.norrovex.quasar.api.model.cloud.Service
import com.norrovex.quasar.api.model.cloud.Unit
import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite
import app.unittype.toProductLine
import app.device3.AccountSettings
import app.device3.SecuritySettings

class AccountDataImporter(
    private val securitySettings: SecuritySettings,
    private val accountSettings: AccountSettings,
    private val userLocalRepository: UserApi,
    private val usersiteLocalRepository: BaseApi,
    private val unitLocalRepository: BaseApi,
    private val restrictionLocalRepository: DeviceApi,
    private val deviceLocalRepository: ExtendedApi,
    private val serviceLocalRepository: BulkApi,
    private val usersiteRepository: UsersiteRepository,
    private val analyticsProvider: AnalyticsProvider
) {
    /**
     * Fallback that stores the first Tomahawk unit's serial under the Tomahawk key and sets no
     * secret or usersite id. If no unit maps to TOMAHAWK, nothing is written.
     */
    private fun saveUnitSerial(account: Account) {
        account.units.firstOrNull { it.toProductLine() == ProductLine.TOMAHAWK }?.let {
            accountSettings.setUnitType(it.typeName)
            securitySettings.setTomahawkSerial(it.serial)
            analyticsProvider.setUserProperty(UNIT_SERIAL, it.serial)
        }
    }
    
    // Stores the first unit that matches a usersite; returns whether one was found
    private suspend fun linkUnitsToUsersites(account: Account): Boolean {
        // Usersites are scanned in list order, so the winner is the first usersite that has any
        // matching unit, paired with its first such unit. For example, usersites [A, B] with units
        // [u1 of B, u2 of A] picks A and u2.
        for (u in account.usersites) {
            account.units.firstOrNull {
                it.usersiteId == u.cloudId
            }?.let { firstUnit ->
                securitySettings.setSecret(firstUnit.secret)
                securitySettings.setSerial(firstUnit.serial)
                accountSettings.setUsersiteId(u.cloudId)
                accountSettings.setUnitType(firstUnit.typeName)
                analyticsProvider.setUserProperty(UNIT_SERIAL, firstUnit.serial)
                analyticsProvider.setUserProperty(SYSTEM_VERSION, u.softwareVersion)
                // The return right after this means later usersites are never passed to
                // usersiteRepository.
                usersiteRepository.changePassword(UsersiteAction.Update(u))
                return true
            }
        }
        return false
    }
    
    suspend fun insertAccountData(account: Account) {
        securitySettings.token = account.token
        // For example, usersites [A] with a single Tomahawk unit tied to B have no match, so the
        // Tomahawk fallback runs instead.
        if (!linkUnitsToUsersites(account)) {
            saveUnitSerial(account)
        }
        // An empty restrictions list stores false.
        accountSettings.setHasRestrictions(account.restrictions.isNotEmpty())
        // Each insert has its own try/catch that logs and carries on. One failing repository does
        // not stop the later ones, and nothing is rethrown to the caller.
        try { userLocalRepository.updateUser(account.user) } catch (e: Throwable) { GlobalLogger.error("Failed to insert user on invoke", e) }
        try { unitLocalRepository.addAll(account.units) } catch (e: Throwable) { GlobalLogger.error("Failed to insert ${Unit::class.simpleName}s on invoke", e) }
        try { restrictionLocalRepository.addAll(account.restrictions) } catch (e: Throwable) { GlobalLogger.error("Failed to insert ${Restriction::class.simpleName}s on invoke", e) }
        try { deviceLocalRepository.addAll(account.devices) } catch (e: Throwable) { GlobalLogger.error("Failed to insert ${Device::class.simpleName}s on invoke", e) }
        try { serviceLocalRepository.addAll(account.services) } catch (e: Throwable) { GlobalLogger.error("Failed to insert ${Service::class.simpleName}s on invoke", e) }
        try { usersiteLocalRepository.addAll(account.usersites) } catch (e: Throwable) { GlobalLogger.error("Failed to insert ${StarryUsersite::class.simpleName}s on invoke", e) }
    }
}
