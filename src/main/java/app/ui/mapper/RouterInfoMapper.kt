/*
 * Builds RouterInfo display values from a UnitInfoWrapper, trying each source in order and using
 * the notAvailable string when none gives a value.
 */
package app.ui.mapper

import app.model3.RouterInfo
import app.network.model.UnitInfoWrapper
import app.normalize.MacAddressFormatter
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.extensions.ifBlankUse as orFallback

class RouterInfoMapper(
    private val resourceProvider: ResourceProvider,
    private val macFormatter: MacAddressFormatter,
) : ItemFinder by resourceProvider {

  private val getMissingValue by getItemAt(StringRes.notAvailable)

  suspend fun toRouterInfo(routerWrapper: UnitInfoWrapper): RouterInfo {
    // The unit serial comes first, then the equipment MAC address, each passed through
    // normalizeValue; a null source or a null normalized result moves on to the next source.
    val modelName: String =
        routerWrapper.unit?.serial?.let {
          macFormatter.normalizeValue(it)
        } ?: routerWrapper.equipment?.macAddress?.let {
          macFormatter.normalizeValue(it)
        } ?: getMissingValue
    val url: String =
        routerWrapper.ipAddress?.removePrefix(HTTP_PREFIX)?.removePrefix(HTTPS_PREFIX)?.orFallback(getMissingValue)
            ?: routerWrapper.routerSettings?.dhcpConfig?.routerIp
                ?.removePrefix(HTTP_PREFIX)?.removePrefix(HTTPS_PREFIX)?.orFallback(getMissingValue)
            ?: getMissingValue
    // Without a software version, the placeholder is used.
    val notes: String? = routerWrapper.routerSettings?.softwareVersion ?: getMissingValue

    return RouterInfo(
        model = modelName,
        url = url,
        notes = notes,
    )
  }

  companion object {
    private const val HTTP_PREFIX = "http://"
    private const val HTTPS_PREFIX = "https://"
  }
}
