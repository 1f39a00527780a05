package app.router

import app.cloudapi.SystemApi
import app.component.buildResponseException
import app.component.receiveBodyOrNull
import app.connectivity.ConnectionResult
import app.logging.GlobalLogger
import app.settings.AccountSettings
import com.norrovex.quasar.api.http.HttpException
import com.norrovex.quasar.api.model.stats.SiteOutageInfoStat

class SiteOutageStatsRepository(
    private val statsApiWebService: SystemApi,
    private val accountSettings: AccountSettings,
) {
    /**
     * A missing body counts as no outage only when the priority maps to Unknown; otherwise an
     * exception is built and thrown.
     */
    suspend fun getSiteOutageInfo(): SiteOutageInfoStat {
        try {
            val response = statsApiWebService.getAppSettings()
            val priority = ConnectionResult.fromPriority(response.priority)
            val siteOutageInfo = response.receiveBodyOrNull<SiteOutageInfoStat>() ?: run {
                if (priority == ConnectionResult.Unknown) SiteOutageInfoStat(false)
                else throw buildResponseException(response)
            }
            // The outage flag is cleared only when no outage is reported and is never set here;
            // the last seen state is always stored.
            if (!siteOutageInfo.isOutage) {
                accountSettings.setOutageFlag(false)
            }
            accountSettings.setLastOutageFlag(siteOutageInfo.isOutage)
            return siteOutageInfo
        } catch (e: HttpException) {
            GlobalLogger.warn("Error attempting to retrieve ${SiteOutageInfoStat::class.simpleName}. Going to return the last loaded value.", e)
            return SiteOutageInfoStat(accountSettings.getLastOutageFlag())
        }
    }
}
