package app.mapping

import app.config.DbAmbientConfig
import app.config.DbBaseStarryUsersite
import app.config.DbDhcpConfig
import app.config.DbDhcpStaticAssignment
import app.config.DbDisplayConfig
import app.config.DbDnsConfig
import app.config.DbPortForwardingItem
import app.config.DbPppoeConfig
import app.config.DbWanIpConfig
import app.config.UsersiteNetworkSettings
import app.util.orFalse
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite
import com.norrovex.quasar.api.model.cloud.usersite.isTrue

/**
 * Maps a usersite between the cloud model and the stored base row with its separate DNS, DHCP
 * assignment and port forwarding lists. Some fields change name on the way, such as ssid becoming
 * ssidPrimaryDualBand and isStandalone5ghzEnabled becoming isPrimaryDedicated5GhzEnabled, so both
 * directions must be edited together.
 */
class UsersiteMapper {
    /**
     * Ambient and display configs stay null when they are absent from storage. Every other nested
     * config is always built.
     */
    fun toUsersite(dbEntity: UsersiteNetworkSettings): StarryUsersite {
        val pppoeConfig = RouterSettings.PppoeConfig(
            isEnabled = dbEntity.usersite.pppoeConfig.isEnabled,
            username = dbEntity.usersite.pppoeConfig.username,
            password = dbEntity.usersite.pppoeConfig.password
        )
        val wanIpConfig = RouterSettings.WanIpConfig(
            isStatic = dbEntity.usersite.wanIpConfig.isStatic,
            staticIp = dbEntity.usersite.wanIpConfig.staticIp,
            netmask = dbEntity.usersite.wanIpConfig.netmask,
            gateway = dbEntity.usersite.wanIpConfig.gateway
        )
        // DNS servers come from the separate dnsServers list, not from the base usersite row,
        // which keeps only the static flag.
        val dnsConfig = RouterSettings.DnsConfig(
            isStatic = dbEntity.usersite.dnsConfig.isStatic,
            servers = dbEntity.dnsServers
        )
        val dhcpConfig = RouterSettings.DhcpConfig(
            dhcpGateway = dbEntity.usersite.dhcpConfig.routerIp,
            dhcpNetmask = dbEntity.usersite.dhcpConfig.netmask,
            dhcpIpPoolStart = dbEntity.usersite.dhcpConfig.ipPoolStart,
            dhcpIpPoolEnd = dbEntity.usersite.dhcpConfig.ipPoolEnd,
            dhcpLeaseTime = dbEntity.usersite.dhcpConfig.leaseTime,
            staticAssignments = dbEntity.dhcpAssignments.map {
                // MAC and IP are passed by position, so their order must match the constructor.
                RouterSettings.DhcpStaticAssignment(it.macAddress, it.ipAddress)
            }
        )
        val portForwardingConfig = RouterSettings.PortForwardingConfig(
            items = dbEntity.portForwardingItems.map {
                RouterSettings.PortForwardingItem(
                    name = it.name,
                    port = it.port,
                    portRange = it.portRange,
                    localIpAddress = it.localIpAddress,
                    localPort = it.localPort,
                    protocol = it.protocol
                )
            }
        )
        // A null isWifiEnabled is read as false by orFalse, so a value that was never stored comes
        // back as Wi-Fi off.
        return StarryUsersite(
            cloudId = dbEntity.usersite.cloudId,
            name = dbEntity.usersite.name,
            isp = dbEntity.usersite.isp,
            timezone = dbEntity.usersite.timezone,
            channel24 = dbEntity.usersite.channel24,
            channel5 = dbEntity.usersite.channel5,
            isChannel24AutoEnabled = dbEntity.usersite.isChannel24AutoEnabled,
            isChannel5AutoEnabled = dbEntity.usersite.isChannel5AutoEnabled,
            softwareVersion = dbEntity.usersite.softwareVersion,
            dnsConfig = dnsConfig,
            dhcpConfig = dhcpConfig,
            portForwardingConfig = portForwardingConfig,
            ambientConfig = dbEntity.usersite.ambientConfig?.let {
                RouterSettings.AmbientConfig(
                    slotZero = it.slotZero,
                    slotOne = it.slotOne,
                    slotTwo = it.slotTwo
                )
            },
            displayConfig = dbEntity.usersite.displayConfig?.let {
                // The flat stored columns are regrouped into day brightness, night brightness and
                // sleep windows, and DbDisplayConfig flattens them again on write.
                RouterSettings.DisplayConfig(
                    isEnabled = it.enabled,
                    dayBrightness = RouterSettings.DisplayConfig.Brightness(
                        level = it.dayLevel,
                        mode = it.dayMode
                    ),
                    nightBrightness = RouterSettings.DisplayConfig.Brightness(
                        level = it.nightLevel,
                        mode = it.nightMode
                    ),
                    sleepMode = RouterSettings.DisplayConfig.SleepMode(
                        start = it.sleepStart,
                        end = it.sleepEnd
                    )
                )
            },
            bandSteeringEnabled = dbEntity.usersite.bandSteeringEnabled,
            isUpnpEnabled = dbEntity.usersite.isUpnpEnabled,
            pppoeConfig = pppoeConfig,
            wanIpConfig = wanIpConfig,
            isProvisioned = dbEntity.usersite.isProvisioned,
            isBridgeModeEnabled = dbEntity.usersite.isBridgeModeEnabled,
            securityCode = dbEntity.usersite.securityCode,
            ssidPrimaryDualBand = dbEntity.usersite.ssid,
            passwordPrimary = dbEntity.usersite.password,
            isPrimaryDedicated5GhzEnabled = dbEntity.usersite.isStandalone5ghzEnabled,
            isGuestDualBandEnabled = dbEntity.usersite.isGuestEnabled,
            passwordGuestDualBand = dbEntity.usersite.guestPassword,
            ssidSuffixGuest = dbEntity.usersite.ssidSuffixGuest,
            ssidSuffix5Ghz = dbEntity.usersite.ssidSuffix5,
            wiFi = dbEntity.usersite.isWifiEnabled.orFalse(),
            wifi6Enabled = dbEntity.usersite.axEnabled
        )
    }

    /**
     * Converts a usersite back into its stored form. Only the DNS static flag goes into
     * DbDnsConfig, and the server list is stored apart from it.
     */
    fun toUsersiteDbEntity(domainEntity: StarryUsersite): UsersiteNetworkSettings {
        // The base row is built first because the child rows below read its cloudId to link back
        // to it.
        val dbEntity = UsersiteNetworkSettings().also { dbUsersite ->
            dbUsersite.usersite = DbBaseStarryUsersite(
                cloudId = domainEntity.cloudId,
                name = domainEntity.name,
                isStandalone5ghzEnabled = domainEntity.isPrimaryDedicated5GhzEnabled,
                ssidSuffix5 = domainEntity.ssidSuffix5Ghz,
                guestPassword = domainEntity.passwordGuestDualBand,
                isProvisioned = domainEntity.isProvisioned,
                isGuestEnabled = domainEntity.isGuestDualBandEnabled,
                securityCode = domainEntity.securityCode,
                password = domainEntity.passwordPrimary,
                ssidSuffixGuest = domainEntity.ssidSuffixGuest,
                channel24 = domainEntity.channel24,
                channel5 = domainEntity.channel5,
                isChannel24AutoEnabled = domainEntity.isChannel24AutoEnabled,
                isChannel5AutoEnabled = domainEntity.isChannel5AutoEnabled,
                isUpnpEnabled = domainEntity.isUpnpEnabled,
                isBridgeModeEnabled = domainEntity.isBridgeModeEnabled,
                ssid = domainEntity.ssidPrimaryDualBand,
                isp = domainEntity.isp,
                timezone = domainEntity.timezone,
                softwareVersion = domainEntity.softwareVersion,
                isWifiEnabled = isTrue(domainEntity.wiFi),
                bandSteeringEnabled = domainEntity.bandSteeringEnabled,
                axEnabled = domainEntity.wifi6Enabled,
                pppoeConfig = DbPppoeConfig(
                    isEnabled = domainEntity.pppoeConfig.isEnabled,
                    username = domainEntity.pppoeConfig.username,
                    password = domainEntity.pppoeConfig.password
                ),
                wanIpConfig = DbWanIpConfig(
                    isStatic = domainEntity.wanIpConfig.isStatic,
                    staticIp = domainEntity.wanIpConfig.staticIp,
                    netmask = domainEntity.wanIpConfig.netmask,
                    gateway = domainEntity.wanIpConfig.gateway
                ),
                dnsConfig = DbDnsConfig(
                    isStatic = domainEntity.dnsConfig.isStatic
                ),
                dhcpConfig = DbDhcpConfig(
                    routerIp = domainEntity.dhcpConfig.dhcpGateway,
                    netmask = domainEntity.dhcpConfig.dhcpNetmask,
                    ipPoolStart = domainEntity.dhcpConfig.dhcpIpPoolStart,
                    ipPoolEnd = domainEntity.dhcpConfig.dhcpIpPoolEnd,
                    leaseTime = domainEntity.dhcpConfig.dhcpLeaseTime
                ),
                ambientConfig = domainEntity.ambientConfig?.let {
                    // The id is always 0 on the way in, so the stored row never gets an id from
                    // the domain model.
                    DbAmbientConfig(
                        slotZero = it.slotZero,
                        slotOne = it.slotOne,
                        slotTwo = it.slotTwo,
                        id = 0
                    )
                },
                displayConfig = domainEntity.displayConfig?.let {
                    DbDisplayConfig(
                        enabled = it.isEnabled,
                        dayLevel = it.dayBrightness.level,
                        dayMode = it.dayBrightness.mode,
                        nightLevel = it.nightBrightness.level,
                        nightMode = it.nightBrightness.mode,
                        sleepStart = it.sleepMode.start,
                        sleepEnd = it.sleepMode.end
                    )
                }
            )
        }
        // A null server list is stored as empty, so reading it back yields an empty list rather
        // than null.
        dbEntity.dnsServers = domainEntity.dnsConfig.servers.orEmpty()
        // Each static assignment is tagged with the usersite cloudId taken from the base row built
        // just above, which ties the child row to its parent.
        dbEntity.dhcpAssignments = domainEntity.dhcpConfig.staticAssignments.map {
            DbDhcpStaticAssignment(
                usersiteCloudId = dbEntity.usersite.cloudId,
                macAddress = it.macAddress,
                ipAddress = it.ipAddress
            )
        }
        // Port forwarding items take the same parent cloudId as the DHCP assignments.
        dbEntity.portForwardingItems = domainEntity.portForwardingConfig.items.map {
            DbPortForwardingItem(
                usersiteCloudId = dbEntity.usersite.cloudId,
                name = it.name,
                port = it.port,
                portRange = it.portRange,
                localIpAddress = it.localIpAddress,
                localPort = it.localPort,
                protocol = it.protocol
            )
        }
        return dbEntity
    }
}
