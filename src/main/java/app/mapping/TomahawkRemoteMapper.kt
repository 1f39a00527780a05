/*
 * Converts between the flat stored DbTomahawkSettings record and TomahawkRemoteSettings, which
 * splits the same columns into three parts: top-level identity and status fields, a starry group
 * of radio, credential and version fields, and a group of 2.4 GHz DHCP fields. The stored update
 * time is in epoch milliseconds and the domain one is an Instant, and the DFS flags change form
 * between the two sides.
 */
package app.mapping

import app.cloud.model.DbTomahawkSettings
import kotlinx.datetime.Instant
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkRemoteSettings

class TomahawkRemoteMapper {

    /**
     * A null cloudId becomes an empty string. updated turns milliseconds into an Instant, so 1500
     * becomes 1.5 seconds after the epoch, and null stays null. The DFS booleans become "1" for
     * true, "0" for false, and null when unset.
     */
    fun toRemoteSettings(dbEntity: DbTomahawkSettings) = TomahawkRemoteSettings(
        cloudId = dbEntity.cloudId.orEmpty(),
        userId = dbEntity.userId,
        serial = dbEntity.serial,
        isOnline = dbEntity.online,
        updated = dbEntity.updated?.let { Instant.fromEpochMilliseconds(it) },
        starry = TomahawkRemoteSettings.Starry(
            fiveGHzEnabled = dbEntity.fiveGHzEnabled,
            guestEnabled = dbEntity.guestEnabled,
            lanIp = dbEntity.lanIp,
            ssid = dbEntity.ssid,
            ssidPass = dbEntity.ssidPass,
            guestSsid = dbEntity.guestSsid,
            guestSsidPass = dbEntity.guestSsidPass,
            adminPass = dbEntity.adminPass,
            adminUsername = dbEntity.adminUsername,
            wifiEnabled = dbEntity.wifiEnabled,
            channel5 = dbEntity.channel5,
            channel24 = dbEntity.channel24,
            fiveGhZSsidSuffix = dbEntity.fiveGhZSsidSuffix,
            guestSsidSuffix = dbEntity.guestSsidSuffix,
            softwareVersion = dbEntity.softwareVersion,
            ubootVersion = dbEntity.ubootVersion,
            environment = dbEntity.environment,
            // Flags are sent as "1"/"0" strings
            dfsEnabled = dbEntity.dfsEnabled?.let { if (it) "1" else "0" },
            tryDfsFirst = dbEntity.tryDfsFirst?.let { if (it) "1" else "0" }
        ),
        channel24Fields = TomahawkRemoteSettings.Channel24Fields(
            dhcpGateway = dbEntity.channel24DhcpGateway,
            dhcpIpPoolStart = dbEntity.channel24DhcpIpPoolStart,
            dhcpIpPoolEnd = dbEntity.channel24DhcpIpPoolEnd,
            dhcpNetmask = dbEntity.channel24DhcpNetmask,
            dhcpLeaseTime = dbEntity.channel24DhcpLeaseTime
        )
    )

    /**
     * The DFS flags are read from the domain's isTryDfsFirst and isDfsEnabled, not from the string
     * fields in starry. updated goes back to epoch milliseconds, so an Instant built from 1500
     * returns 1500. cloudId is passed through without the null-to-empty step used on read.
     */
    fun toRemoteDbEntity(domainEntity: TomahawkRemoteSettings) = DbTomahawkSettings(
        serial = domainEntity.serial,
        cloudId = domainEntity.cloudId,
        userId = domainEntity.userId,
        updated = domainEntity.updated?.toEpochMilliseconds(),
        fiveGHzEnabled = domainEntity.starry.fiveGHzEnabled,
        guestEnabled = domainEntity.starry.guestEnabled,
        lanIp = domainEntity.starry.lanIp,
        ssid = domainEntity.starry.ssid,
        ssidPass = domainEntity.starry.ssidPass,
        guestSsid = domainEntity.starry.guestSsid,
        guestSsidPass = domainEntity.starry.guestSsidPass,
        adminPass = domainEntity.starry.adminPass,
        adminUsername = domainEntity.starry.adminUsername,
        online = domainEntity.isOnline,
        wifiEnabled = domainEntity.starry.wifiEnabled,
        channel24DhcpGateway = domainEntity.channel24Fields.dhcpGateway,
        channel24DhcpIpPoolStart = domainEntity.channel24Fields.dhcpIpPoolStart,
        channel24DhcpIpPoolEnd = domainEntity.channel24Fields.dhcpIpPoolEnd,
        channel24DhcpNetmask = domainEntity.channel24Fields.dhcpNetmask,
        channel24DhcpLeaseTime = domainEntity.channel24Fields.dhcpLeaseTime,
        environment = domainEntity.starry.environment,
        ubootVersion = domainEntity.starry.ubootVersion,
        softwareVersion = domainEntity.starry.softwareVersion,
        guestSsidSuffix = domainEntity.starry.guestSsidSuffix,
        fiveGhZSsidSuffix = domainEntity.starry.fiveGhZSsidSuffix,
        channel24 = domainEntity.starry.channel24,
        channel5 = domainEntity.starry.channel5,
        tryDfsFirst = domainEntity.isTryDfsFirst,
        dfsEnabled = domainEntity.isDfsEnabled
    )
}
