/*
 * Maps a Tomahawk usersite between the stored UsersiteWanSettings and the nested
 * TomahawkLocalUsersite domain model. UsersiteWanSettings holds a base usersite row plus separate
 * lists of DNS server, DHCP static assignment and port forwarding rows. On read, the child lists
 * are folded into the DNS, DHCP and port forwarding sections of the domain model. On write, the
 * usersite row is built first, and each child row is then tagged with that row's id. Many field
 * names differ between the two sides, such as ssid against ssidPrimaryDualBand.
 */
package app.mapping

import app.config.DbBaseTomahawkUsersite
import app.config.DbDhcpConfig
import app.config.DbDnsConfig
import app.config.DbTomahawkDhcpStaticAssignment
import app.config.DbTomahawkDnsConfigServer
import app.config.DbTomahawkPortForwardingItem
import app.config.UsersiteWanSettings
import app.extensions.orFalse
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkLocalUsersite
import app.util.Lazies.isTrue

class TomahawkLocalMapper {

    /**
     * DNS servers arrive as child rows and are reduced to their server strings, keeping list
     * order; an empty child list gives an empty server list.
     */
    fun toLocalUsersite(dbEntity: UsersiteWanSettings) = TomahawkLocalUsersite(
        adminUsername = dbEntity.usersite.adminUsername,
        adminPassword = dbEntity.usersite.adminPassword,
        channel24 = dbEntity.usersite.channel24,
        channel5 = dbEntity.usersite.channel5,
        softwareVersion = dbEntity.usersite.softwareVersion,
        ssidPrimaryDualBand = dbEntity.usersite.ssid,
        passwordPrimary = dbEntity.usersite.password,
        isPrimaryDedicated5GhzEnabled = dbEntity.usersite.standalone5ghzEnabled,
        isGuestDualBandEnabled = dbEntity.usersite.guestEnabled,
        passwordGuestDualBand = dbEntity.usersite.guestPassword,
        ssidSuffixGuest = dbEntity.usersite.ssidSuffixGuest,
        ssidSuffix5Ghz = dbEntity.usersite.ssidSuffix5,
        wifiEnabled = dbEntity.usersite.wifiEnabled.orFalse(),
        dnsConfig = RouterSettings.DnsConfig(
            static = dbEntity.usersite.dnsConfig.isStatic,
            servers = dbEntity.dnsServers.map { it.server }
        ),
        dhcpConfig = RouterSettings.DhcpConfig(
            hostname = dbEntity.usersite.dhcpConfig.hostname,
            routerIp = dbEntity.usersite.dhcpConfig.routerIp,
            netmask = dbEntity.usersite.dhcpConfig.netmask,
            ipPoolStart = dbEntity.usersite.dhcpConfig.ipPoolStart,
            ipPoolEnd = dbEntity.usersite.dhcpConfig.ipPoolEnd,
            leaseTime = dbEntity.usersite.dhcpConfig.leaseTime,
            staticAssignments = dbEntity.dhcpAssignments.map {
                // MAC and IP are passed by position, so they depend on the constructor's parameter
                // order; only the comment is passed by name.
                RouterSettings.DhcpStaticAssignment(it.macAddress, it.ipAddress, comment = it.comment)
            }
        ),
        portForwardingConfig = RouterSettings.PortForwardingConfig(
            items = dbEntity.portForwardingItems.map {
                // Each stored item becomes one domain item with the same comment, ports, local
                // address and protocol; a null comment stays null here but is stored empty on
                // write.
                RouterSettings.PortForwardingItem(comment = it.comment, port = it.port, localIpAddress = it.localIpAddress, localPort = it.localPort, protocol = it.protocol)
            },
            enabled = dbEntity.usersite.portForwardingEnabled
        )
    )

    fun toLocalDbEntity(domainEntity: TomahawkLocalUsersite): UsersiteWanSettings {
        // The usersite row is built inside also so that it is in place before the child lists
        // below read dbEntity.usersite.id.
        val dbEntity = UsersiteWanSettings().also { dbUsersite ->
            dbUsersite.usersite = DbBaseTomahawkUsersite(
                id = 0,
                adminUsername = domainEntity.adminUsername,
                adminPassword = domainEntity.adminPassword,
                ssid = domainEntity.ssidPrimaryDualBand,
                standalone5ghzEnabled = domainEntity.isPrimaryDedicated5GhzEnabled,
                guestEnabled = domainEntity.isGuestDualBandEnabled,
                password = domainEntity.passwordPrimary,
                guestPassword = domainEntity.passwordGuestDualBand,
                ssidSuffixGuest = domainEntity.ssidSuffixGuest,
                ssidSuffix5 = domainEntity.ssidSuffix5Ghz,
                channel24 = domainEntity.channel24,
                channel5 = domainEntity.channel5,
                softwareVersion = domainEntity.softwareVersion,
                wifiEnabled = isTrue(domainEntity.wifiEnabled),
                portForwardingEnabled = domainEntity.portForwardingConfig.enabled.orFalse(),
                dnsConfig = DbDnsConfig(domainEntity.dnsConfig.static),
                dhcpConfig = DbDhcpConfig(
                    hostname = domainEntity.dhcpConfig.hostname,
                    routerIp = domainEntity.dhcpConfig.routerIp,
                    netmask = domainEntity.dhcpConfig.netmask,
                    ipPoolStart = domainEntity.dhcpConfig.ipPoolStart,
                    ipPoolEnd = domainEntity.dhcpConfig.ipPoolEnd,
                    leaseTime = domainEntity.dhcpConfig.leaseTime
                )
            )
        }
        // A null server list becomes an empty list; each server string is wrapped in a row
        // carrying the usersite id, so two servers give two rows with the same id.
        dbEntity.dnsServers = domainEntity.dnsConfig.servers.orEmpty().map { DbTomahawkDnsConfigServer(dbEntity.usersite.id, it) }
        dbEntity.dhcpAssignments = domainEntity.dhcpConfig.staticAssignments.map {
            DbTomahawkDhcpStaticAssignment(dbEntity.usersite.id, it.macAddress, it.ipAddress, it.comment)
        }
        dbEntity.portForwardingItems = domainEntity.portForwardingConfig.items.map {
            // A null port forwarding comment is stored as an empty string, so a read after this
            // write returns an empty comment where null went in.
            DbTomahawkPortForwardingItem(dbEntity.usersite.id, it.comment.orEmpty(), it.port, it.localIpAddress, it.localPort, it.protocol)
        }
        return dbEntity
    }
}
