/*
 * Pings a unit through the cloud API and turns the result into a ConnectionStatus. The response is
 * mapped to connected, unreachable or request error, and a thrown error becomes REQUEST_ERROR. Any
 * status other than CONNECTED is then checked against site outage info, so an outage can replace
 * it with SITE_OUTAGE.
 */
package app.router

import app.cloudapi.CloudApi
import app.flow.fromSupplier
import app.flow.onErrorEmitItem
import app.pairing.ConnectionStatus
import app.pairing.ConnectionStatus.CONNECTED
import app.pairing.ConnectionStatus.REQUEST_ERROR
import app.pairing.ConnectionStatus.SITE_OUTAGE
import app.pairing.ConnectionStatus.UNREACHABLE
import app.device3.AccountSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

class SiteStatusRepository @Inject constructor(
  private val cloudApiWebService: CloudApi,
  private val getSiteOutageInfo: SiteOutageStatsRepository,
  private val accountSettings: AccountSettings
) {

  fun observeConnectionStatus(serial: String): Flow<ConnectionStatus> {
    return fromSupplier {
      // The second argument is passed as 5000; a response reporting isSuccess counts as connected,
      // priority 504 as unreachable, anything else as a request error.
      cloudApiWebService.pingUnit(serial, 5000)
    }.map { response ->
      when {
        response.isSuccess -> CONNECTED
        response.statusCode == 504 -> UNREACHABLE
        else -> REQUEST_ERROR
      }
    }.onErrorEmitItem {
      // The REQUEST_ERROR given here still passes through the transform below, so a failed ping
      // can still end up reported as SITE_OUTAGE.
      REQUEST_ERROR
    }.transform { status ->
      emit(if (status != CONNECTED) resolveSiteStatusInternal(status) else status)
    }
  }

  /**
   * If the outage lookup throws, the forced-outage setting decides instead. For example, when the
   * lookup fails and nothing is forced, UNREACHABLE stays UNREACHABLE.
   */
  private suspend fun resolveSiteStatusInternal(status: ConnectionStatus): ConnectionStatus {
    return try {
      if (getSiteOutageInfo.getSiteOutageInfo().isInOutage) {
        SITE_OUTAGE
      } else status
    } catch (ignore: Throwable) {
      if (accountSettings.isSiteOutageForced()) SITE_OUTAGE
      else status
    }
  }

}
