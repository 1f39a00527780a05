/*
 * Observes power settings for the unit whose serial SecuritySettings holds, through the inherited
 * observeModel. With no serial it returns a fromThrowable flow instead.
 */
package app.account2

import app.api.NameLookupApi
import app.api.service.PowerApi
import app.api.service.TimedCache
import app.flow.fromThrowable
import app.repository.StatsWebRepository
import app.device3.SecuritySettings
import com.norrovex.quasar.exception.InvalidUnitSerialException
import kotlinx.coroutines.flow.Flow

class TomahawkSettingsRepository(
    private val localRepository: NameLookupApi,
    webRepository: StatsWebRepository,
    repositoryCacheTime: TimedCache,
    private val securitySettings: SecuritySettings,
) : BaseModelSource<Any>(localRepository, webRepository, repositoryCacheTime), PowerApi {

    override fun observePower(): Flow<Any?> {
        // A null serial takes the fromThrowable branch, and the exception is built with a fresh
        // read of unitSerial.
        return unitSerial?.let { serial ->
            observeModel(serial)
        } ?: fromThrowable(
            InvalidUnitSerialException(
                TomahawkSettingsRepository::class, unitSerial,
                "Failed to get Tomahawk settings from cloud api"
            )
        )
    }

    /**
     * Reads securitySettings on every access, so nothing is cached here.
     */
    private val unitSerial: String?
        get() = securitySettings.serial
}
