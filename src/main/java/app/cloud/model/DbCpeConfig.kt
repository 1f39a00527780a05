/*
 * Holds one saved configuration as a Room entity row in table cpeconfig. The row has flat columns
 * for SSIDs, passphrases and security modes per numbered access point, and for each radio's
 * channel, auto-channel and standard settings. It also stores hardware and software versions and
 * vendor-prefixed wireless and NAT flags. As a data class it gets value equality and copy.
 */
package app.cloud.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * databaseId defaults to 0 so Room, with autoGenerate, assigns a fresh key on insert. Only
 * wifiSsid1 and the two radio channel numbers must be given. Every other field is nullable or has
 * a default, and wifiZyxelOneSsidEnabled is the only flag that defaults to true.
 */
@Entity(tableName = "cpeconfig")
data class DbCpeConfig (
        @PrimaryKey(autoGenerate = true)
        val databaseId: Int = 0,
        val wifiSsid1: String,
        val wifiSsid2: String? = null,
        val wifiSsid3: String? = null,
        val wifiSsid4: String? = null,
        val wifiSsid7: String? = null,
        val wifiAccessPoint1SecurityKeyPassphrase: String? = null,
        val wifiAccessPoint2SecurityKeyPassphrase: String? = null,
        val wifiAccessPoint3SecurityKeyPassphrase: String? = null,
        val wifiAccessPoint4SecurityKeyPassphrase: String? = null,
        val wifiAccessPoint7SecurityKeyPassphrase: String? = null,
        val wifiAccessPoint1SecurityMode: String? = null,
        val wifiAccessPoint2SecurityMode: String? = null,
        val wifiAccessPoint3SecurityMode: String? = null,
        val wifiAccessPoint7SecurityMode: String? = null,
        val wifiSsid2Enabled: Boolean = false,
        val wifiSsid3Enabled: Boolean = false,
        val wifiSsid4Enabled: Boolean = false,
        val wifiSsid6Enabled: Boolean = false,
        val wifiSsid7Enabled: Boolean = false,
        val wifiRadio1Channel: Int,
        val wifiRadio2Channel: Int,
        val wifiRadio1AutoChannelEnabled: Boolean = false,
        val wifiRadio2AutoChannelEnabled: Boolean = false,
        val wifiRadio2Ieee80211hEnabled: Boolean = false,
        val wifiRadio1OperatingStandards: String? = null,
        val wifiRadio2OperatingStandards: String? = null,
        val deviceInfoHardwareVersion: String? = null,
        val deviceInfoSoftwareVersion: String? = null,
        val wifiRadios2ZyxelDfsChannelEnabled: Boolean = false,
        val wifiRadio1ZyxelWirelessMode: String? = null,
        val wifiRadio2ZyxelWirelessMode: String? = null,
        val natZyxelSipAlg: Boolean = false,
        val natZyxelPptpAlg: Boolean = false,
        val wifiZyxelOneSsidEnabled: Boolean = true
)
