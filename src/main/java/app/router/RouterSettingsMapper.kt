/*
 * Turns the router settings streamed by SupportedUnitRouterSettingsLoader into
 * WanSettingsConstraint values. The account region picks one of two flows: TOMAHAWK gets DNS
 * fields only, and others get WAN IP, DNS and PPPoE fields together. Both flows map the same
 * loader stream, and each address goes through IpSettingsValidator. That validator throws on bad
 * input, so a rejected address ends the flow with an error rather than producing null.
 */
package app.router

import app.device2.ProductLine
import app.network.model.WanSettingsConstraint
import app.device3.UserSettings
import app.unit.issues.AccountRegionProvider
import app.util.isValidIpAddress
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.DnsConfig
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.WanIpConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tomahawk.router.SupportedUnitRouterSettingsLoader

class RouterSettingsMapper @Inject constructor(
  private val getRouterSettings: SupportedUnitRouterSettingsLoader,
  private val userSettings: UserSettings,
  private val validateIpv4Address: IpSettingsValidator,
  private val getUnitType: AccountRegionProvider
) {

  /** Applies dns settings on top of the given connection settings. **/
  private fun applyDnsConfigInternal(
    config: DnsConfig,
    settings: WanSettingsConstraint
  ): WanSettingsConstraint {
    val dns = config.servers
      ?.filter { isValidIpAddress(it) }
    return when {
      // With no usable servers, the input settings come back unchanged, including their staticDns
      // value.
      dns.isNullOrEmpty() -> settings
      dns.size == 1 -> settings.copy(
        staticDns = config.static,
        dnsServerOne = validateIpv4Address.validateIpv4Address(dns[0])
      )
      else -> settings.copy(
        staticDns = config.static,
        dnsServerOne = validateIpv4Address.validateIpv4Address(dns[0]),
        dnsServerTwo = validateIpv4Address.validateIpv4Address(dns[1])
      )
    }
  }

  private fun buildWanIpConfig(
    config: WanIpConfig
  ): WanSettingsConstraint {
    val ip = config.staticIp
    val gateway = config.gateway
    val netmask = config.netmask
    return when {
      // The static flag and all three values are required; otherwise a default constraint is
      // returned. The netmask is kept as its raw string and is not validated here.
      config.static && ip != null && netmask != null && gateway != null ->
        WanSettingsConstraint(
          staticWan = config.static,
          wanIpAddress = validateIpv4Address.validateIpv4Address(ip),
          wanNetmask = netmask,
          wanGateway = validateIpv4Address.validateIpv4Address(gateway)
        )
      // Invalid data, nothing to apply
      else -> WanSettingsConstraint()
    }
  }

  /**
   * Starts from an empty constraint, so only DNS fields get set. Null settings or a missing
   * dnsConfig emit null.
   */
  private fun dnsFlow(): Flow<WanSettingsConstraint?> {
    return getRouterSettings.observeSettingsWithFallback
      .map {
        it?.dnsConfig
          ?.let { dns -> applyDnsConfigInternal(dns, WanSettingsConstraint()) }
      }
  }

  private fun pppoeFlow(): Flow<WanSettingsConstraint?> {
    return getRouterSettings.observeSettingsWithFallback
      .map {
        val wanIpConfig = it?.wanIpConfig
        val dnsConfig = it?.dnsConfig
        // WAN IP and DNS configs must both be present; otherwise null is emitted even when a PPPoE
        // config exists.
        if (wanIpConfig == null || dnsConfig == null) return@map null
        val wanSettings = buildWanIpConfig(wanIpConfig)
        val wanSettingsWithDns = applyDnsConfigInternal(dnsConfig, wanSettings)
        // A missing PPPoE config gives pppoeEnabled false and null credentials. mustValidateWan is
        // the inverse of the user's skip setting, read on each emission.
        val pppoeConfig = it?.pppoeConfig
        return@map wanSettingsWithDns.copy(
          pppoeEnabled = pppoeConfig?.enabled ?: false,
          pppoeUsername = pppoeConfig?.username,
          pppoePassword = pppoeConfig?.password,
          mustValidateWan = !userSettings.isWanValidationSkipped()
        )
      }
  }

  /**
   * Observe router connection settings for the unit type.
   */
  fun observeRouterSettings(): Flow<WanSettingsConstraint?> = when (getUnitType.getAccountRegion()) {
    // The region is read once, when observeRouterSettings is called, so a later region change does
    // not switch a flow that was already returned.
    ProductLine.TOMAHAWK -> dnsFlow()
    else -> pppoeFlow()
  }

}
