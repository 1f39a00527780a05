/*
 * Maps a Starry usersite between the stored UsersiteNetworkSettings and the StarryUsersite domain
 * model. UsersiteNetworkSettings holds a base usersite row plus lists of DNS servers, DHCP static
 * assignments and port forwarding items. Reading builds the PPPoE, WAN IP, DNS, DHCP and port
 * forwarding sections first, then assembles the site with the optional ambient and display
 * sections, which stay null when the row has none. Writing runs the other way: the base row and
 * its embedded configs are built first, and the child lists are then keyed by that row's cloudId.
 * Several fields are renamed on the way, such as axEnabled to wifi6Enabled.
 */
package app.mapping

import app.config.DbAmbientConfig
import app.config.DbBaseStarryUsersite
import app.config.DbDhcpConfig
import app.config.DhcpStaticAssignment
import app.config.DisplayConfig
import app.config.DbDnsConfig
import app.config.DbPortForwardingItem
import app.config.DbPppoeConfig
import app.config.DbWanIpConfig
import app.config.UsersiteNetworkSettings
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite

class UsersiteMapper {
    fun toUsersite(dbEntity: UsersiteNetworkSettings): StarryUsersite {
        // PPPoE credentials and WAN IP settings come from configs embedded in the usersite row,
        // with isStatic renamed to static.
        val pppoeConfig = RouterSettings.PppoeConfig(
            enabled = dbEntity.usersite.pppoeConfig.enabled,
            username = dbEntity.usersite.pppoeConfig.username,
            password = dbEntity.usersite.pppoeConfig.password
        )
        val wanIpConfig = RouterSettings.WanIpConfig(
            static = dbEntity.usersite.wanIpConfig.isStatic,
            staticIp = dbEntity.usersite.wanIpConfig.staticIp,
            netmask = dbEntity.usersite.wanIpConfig.netmask,
            gateway = dbEntity.usersite.wanIpConfig.gateway
        )
        // Unlike the Tomahawk rows, the stored DNS servers are used as the server list directly,
        // with no per-row unwrapping.
        val dnsConfig = RouterSettings.DnsConfig(
            static = dbEntity.usersite.dnsConfig.isStatic,
            servers = dbEntity.dnsServers
        )
        // The DHCP section merges the row's embedded DHCP fields with the separate static
        // assignment child list.
        val dhcpConfig = RouterSettings.DhcpConfig(
            hostname = dbEntity.usersite.dhcpConfig.hostname,
            routerIp = dbEntity.usersite.dhcpConfig.routerIp,
            netmask = dbEntity.usersite.dhcpConfig.netmask,
            ipPoolStart = dbEntity.usersite.dhcpConfig.ipPoolStart,
            ipPoolEnd = dbEntity.usersite.dhcpConfig.ipPoolEnd,
            leaseTime = dbEntity.usersite.dhcpConfig.leaseTime,
            staticAssignments = dbEntity.dhcpAssignments.map {
                // Static assignments carry only MAC and IP, passed by position, so no comment
                // crosses in either direction in this mapper.
                RouterSettings.DhcpStaticAssignment(it.macAddress, it.ipAddress)
            }
        )
        val portForwardingConfig = RouterSettings.PortForwardingConfig(
            items = dbEntity.portForwardingItems.map {
                // Items are matched by name rather than comment and also carry a portRange; only
                // the item list is passed to the config.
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
        // Flat row fields map one to one, with renames: ssid to ssidPrimaryDualBand,
        // standalone5ghzEnabled to isPrimaryDedicated5GhzEnabled, upnpEnabled to isUpnpEnabled,
        // and axEnabled to wifi6Enabled.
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
                // A null ambient config on the row yields a null section; otherwise only the three
                // slots are copied.
                RouterSettings.AmbientConfig(
                    slotZero = it.slotZero,
                    slotOne = it.slotOne,
                    slotTwo = it.slotTwo
                )
            },
            displayConfig = dbEntity.usersite.displayConfig?.let {
                // The flat stored columns are regrouped into day brightness, night brightness and
                // sleep windows, and DisplayConfig flattens them again on write.
                RouterSettings.DisplayConfig(
                    isEnabled = it.enabled,
                    dayBrightness = RouterSettings.DisplayConfig.Brightness(
                        ambient = it.dayBrightnessAmb,
                        interactive = it.dayBrightnessInt
                    ),
                    nightBrightness = RouterSettings.DisplayConfig.Brightness(
                        ambient = it.nightBrightnessAmb,
                        interactive = it.nightBrightnessInt
                    ),
                    sleepMode = RouterSettings.DisplayConfig.SleepMode(
                        startMinPastMidnight = it.sleepModeStart,
                        endMinPastMidnight = it.sleepModeEnd
                    )
                )
            },
            bandSteeringEnabled = dbEntity.usersite.bandSteeringEnabled,
            isUpnpEnabled = dbEntity.usersite.upnpEnabled,
            pppoeConfig = pppoeConfig,
            wanIpConfig = wanIpConfig,
            provisioned = dbEntity.usersite.provisioned,
            bridgeModeEnabled = dbEntity.usersite.bridgeModeEnabled,
            securityCode = dbEntity.usersite.securityCode,
            ssidPrimaryDualBand = dbEntity.usersite.ssid,
            passwordPrimary = dbEntity.usersite.password,
            isPrimaryDedicated5GhzEnabled = dbEntity.usersite.standalone5ghzEnabled,
            isGuestDualBandEnabled = dbEntity.usersite.guestEnabled,
            passwordGuestDualBand = dbEntity.usersite.guestPassword,
            ssidSuffixGuest = dbEntity.usersite.ssidSuffixGuest,
            ssidSuffix5Ghz = dbEntity.usersite.ssidSuffix5,
            wifiEnabled = dbEntity.usersite.wifiEnabled,
            wifi6Enabled = dbEntity.usersite.axEnabled
        )
    }

    /**
     * wifiEnabled is read from domainEntity.wifi here, whereas toUsersite fills the domain's
     * top-level wifiEnabled.
     */
    fun toUsersiteDbEntity(domainEntity: StarryUsersite): UsersiteNetworkSettings {
        // The base row is assigned inside also so that the child lists below can read
        // dbEntity.usersite.cloudId once it exists.
        val dbEntity = UsersiteNetworkSettings().also { dbUsersite ->
            dbUsersite.usersite = DbBaseStarryUsersite(
                cloudId = domainEntity.cloudId,
                name = domainEntity.name,
                standalone5ghzEnabled = domainEntity.isPrimaryDedicated5GhzEnabled,
                ssidSuffix5 = domainEntity.ssidSuffix5Ghz,
                guestPassword = domainEntity.passwordGuestDualBand,
                provisioned = domainEntity.provisioned,
                guestEnabled = domainEntity.isGuestDualBandEnabled,
                securityCode = domainEntity.securityCode,
                password = domainEntity.passwordPrimary,
                ssidSuffixGuest = domainEntity.ssidSuffixGuest,
                channel24 = domainEntity.channel24,
                channel5 = domainEntity.channel5,
                isChannel24AutoEnabled = domainEntity.isChannel24AutoEnabled,
                isChannel5AutoEnabled = domainEntity.isChannel5AutoEnabled,
                upnpEnabled = domainEntity.isUpnpEnabled,
                bridgeModeEnabled = domainEntity.bridgeModeEnabled,
                ssid = domainEntity.ssidPrimaryDualBand,
                isp = domainEntity.isp,
                timezone = domainEntity.timezone,
                softwareVersion = domainEntity.softwareVersion,
                // A wifi_enabled the cloud never sent is stored as Wi-Fi off.
                wifiEnabled = domainEntity.wifi.wifiEnabled == true,
                bandSteeringEnabled = domainEntity.bandSteeringEnabled,
                axEnabled = domainEntity.wifi6Enabled,
                pppoeConfig = DbPppoeConfig(
                    enabled = domainEntity.pppoeConfig.enabled,
                    username = domainEntity.pppoeConfig.username,
                    password = domainEntity.pppoeConfig.password
                ),
                wanIpConfig = DbWanIpConfig(
                    isStatic = domainEntity.wanIpConfig.static,
                    staticIp = domainEntity.wanIpConfig.staticIp,
                    netmask = domainEntity.wanIpConfig.netmask,
                    gateway = domainEntity.wanIpConfig.gateway
                ),
                dnsConfig = DbDnsConfig(domainEntity.dnsConfig.static),
                dhcpConfig = DbDhcpConfig(
                    hostname = domainEntity.dhcpConfig.hostname,
                    routerIp = domainEntity.dhcpConfig.routerIp,
                    netmask = domainEntity.dhcpConfig.netmask,
                    ipPoolStart = domainEntity.dhcpConfig.ipPoolStart,
                    ipPoolEnd = domainEntity.dhcpConfig.ipPoolEnd,
                    leaseTime = domainEntity.dhcpConfig.leaseTime
                ),
                ambientConfig = domainEntity.ambientConfig?.let {
                    // The brightness is always 0 on the way in: the domain model carries none.
                    DbAmbientConfig(
                        slotZero = it.slotZero,
                        slotOne = it.slotOne,
                        slotTwo = it.slotTwo,
                        brightness = 0
                    )
                },
                displayConfig = domainEntity.displayConfig?.let {
                    // sleepModeStart and sleepModeEnd take minutes past midnight, so a window from
                    // 22:30 to 06:00 is stored as 1350 and 360.
                    DisplayConfig(
                        enabled = it.isEnabled,
                        dayBrightnessAmb = it.dayBrightness.ambient,
                        dayBrightnessInt = it.dayBrightness.interactive,
                        nightBrightnessAmb = it.nightBrightness.ambient,
                        nightBrightnessInt = it.nightBrightness.interactive,
                        sleepModeStart = it.sleepMode.startMinPastMidnight,
                        sleepModeEnd = it.sleepMode.endMinPastMidnight
                    )
                }
            )
        }
        // A null server list is stored as an empty list; the strings are stored as they are, with
        // no wrapping row.
        dbEntity.dnsServers = domainEntity.dnsConfig.servers.orEmpty()
        // Each assignment is keyed by the site's cloudId, not by a numeric id, so three
        // assignments give three rows sharing that cloudId.
        dbEntity.dhcpAssignments = domainEntity.dhcpConfig.staticAssignments.map {
            DhcpStaticAssignment(
                usersiteId = dbEntity.usersite.cloudId,
                macAddress = it.macAddress,
                ipAddress = it.ipAddress
            )
        }
        dbEntity.portForwardingItems = domainEntity.portForwardingConfig.items.map {
            // Every field of the domain item, including portRange, is copied in list order under
            // the same cloudId key.
            DbPortForwardingItem(
                usersiteId = dbEntity.usersite.cloudId,
                name = it.name,
                port = it.port,
                portRange = it.portRange,
                localIpAddress = it.localIpAddress,
                localPort = it.localPort,
                protocol = it.protocol
            )
        }
        // The returned holder owns the new base row and the three child lists; nothing is
        // persisted here.
        return dbEntity
    }
}
