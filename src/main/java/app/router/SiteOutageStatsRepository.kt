package app.router

import app.cloudapi.SystemApi
import app.logging.GlobalLogger
import app.device3.AccountSettings
import com.norrovex.quasar.api.http.HttpException
import com.norrovex.quasar.api.model.stats.SiteOutageInfoStat

class SiteOutageStatsRepository(
    private val statsApiWebService: SystemApi,
    private val accountSettings: AccountSettings,
) {
    /**
     * On an HTTP error the last stored outage flag is returned instead.
     */
    suspend fun getSiteOutageInfo(): SiteOutageInfoStat {
        try {
            // The client decodes the body itself and throws HttpException on failure.
            val siteOutageInfo = statsApiWebService.getAppSettings()
            // The outage flag is cleared only when no outage is reported and is never set here;
            // the last seen state is always stored.
            if (!siteOutageInfo.isInOutage) {
                accountSettings.setOutageFlag(false)
            }
            accountSettings.setLastOutageFlag(siteOutageInfo.isInOutage)
            return siteOutageInfo
        } catch (e: HttpException) {
            GlobalLogger.warn("Error attempting to retrieve ${SiteOutageInfoStat::class.simpleName}. Going to return the last loaded value.", e)
            return SiteOutageInfoStat(accountSettings.getLastOutageFlag())
        }
    }
}
