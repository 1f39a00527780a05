/*
 * Supplies stats by asking the account API for the record of the user name held in security
 * settings. Sampling is inherited from StatFetcher, and this class defines only the single fetch
 * that StatFetcher wraps.
 */
package app.syvara

import app.cloudapi.AccountApi
import app.device3.SecuritySettings
import app.repository.TelvatixClientLastOnlineRepository
import app.telvatix.StatPoller
import com.norrovex.quasar.exception.InvalidUnitSerialException

class ServerStatFetcher(
    telvatixStatPoller: StatPoller,
    private val telvatixApiWebService: AccountApi,
    private val securitySettings: SecuritySettings,
) : StatFetcher(telvatixStatPoller),
    TelvatixClientLastOnlineRepository {
    // Fails when no user name is set or the service returns no list.
    override suspend fun fetchStats(): List<*> {
        return securitySettings.userName?.let { telvatixApiWebService.getRecord(it) }
            ?: throw InvalidUnitSerialException(ServerStatFetcher::class, null)
    }
}
