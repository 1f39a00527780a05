/*
 * Copies a CPE configuration field by field between the stored row and the usersite API model.
 * Only the five access-point passphrases change on the way: each passes through BandFilter.isValid
 * in both directions, so toApi and toDb apply the same rule. Every other field is copied as is. Of
 * those, only the four security-mode flags change their name, from SecurityMode on the row to
 * SecurityModeEnabled on the model. The field sets differ by index: access point 4 has a
 * passphrase but no security-mode flag, and SSID 6 has an enabled flag but no name. Neither method
 * keeps any state, so one instance can serve any number of calls.
 */
package app.mapping

import app.cloud.model.DbCpeConfig
import app.util.BandFilter
import com.norrovex.quasar.api.model.cloud.usersite.CpeConfig

/**
 * Has no fields, so each result depends only on the argument passed in and on what BandFilter
 * returns.
 */
class CpeConfigMapper {

    /**
     * Passphrases are kept only when BandFilter.isValid accepts them, and takeIf turns
     * any rejected value into null. A caller therefore sees null, never a value that check
     * refuses. The same filter runs on write in toDb, so neither side holds such a value
     * after a round trip.
     */
    fun toApi(dbEntity: DbCpeConfig): CpeConfig {
        // Builds a fresh CpeConfig and only reads the row, so the caller's row is left as it was.
        return CpeConfig(
            wifiSsid1 = dbEntity.wifiSsid1,
            wifiSsid2 = dbEntity.wifiSsid2,
            wifiSsid3 = dbEntity.wifiSsid3,
            wifiSsid4 = dbEntity.wifiSsid4,
            wifiSsid7 = dbEntity.wifiSsid7,
            wifiAccessPoint1SecurityKeyPassphrase = dbEntity.wifiAccessPoint1SecurityKeyPassphrase.takeIf {
                // takeIf passes the stored value to the check and returns it when the check
                // answers true; when it answers false, this passphrase slot becomes null.
                BandFilter.isValid(
                    it
                )
            },
            wifiAccessPoint2SecurityKeyPassphrase = dbEntity.wifiAccessPoint2SecurityKeyPassphrase.takeIf {
                BandFilter.isValid(
                    it
                )
            },
            wifiAccessPoint3SecurityKeyPassphrase = dbEntity.wifiAccessPoint3SecurityKeyPassphrase.takeIf {
                BandFilter.isValid(
                    it
                )
            },
            wifiAccessPoint4SecurityKeyPassphrase = dbEntity.wifiAccessPoint4SecurityKeyPassphrase.takeIf {
                // Access point 4 gets the same passphrase filtering, although no access point 4
                // security-mode flag is copied further down.
                BandFilter.isValid(
                    it
                )
            },
            wifiAccessPoint7SecurityKeyPassphrase = dbEntity.wifiAccessPoint7SecurityKeyPassphrase.takeIf {
                BandFilter.isValid(
                    it
                )
            },
            wifiAccessPoint1SecurityModeEnabled = dbEntity.wifiAccessPoint1SecurityMode,
            wifiAccessPoint2SecurityModeEnabled = dbEntity.wifiAccessPoint2SecurityMode,
            wifiAccessPoint3SecurityModeEnabled = dbEntity.wifiAccessPoint3SecurityMode,
            wifiAccessPoint7SecurityModeEnabled = dbEntity.wifiAccessPoint7SecurityMode,
            wifiSsid2Enabled = dbEntity.wifiSsid2Enabled,
            wifiSsid3Enabled = dbEntity.wifiSsid3Enabled,
            wifiSsid4Enabled = dbEntity.wifiSsid4Enabled,
            wifiSsid6Enabled = dbEntity.wifiSsid6Enabled,
            wifiSsid7Enabled = dbEntity.wifiSsid7Enabled,
            wifiRadio1Channel = dbEntity.wifiRadio1Channel,
            wifiRadio2Channel = dbEntity.wifiRadio2Channel,
            wifiRadio1AutoChannelEnabled = dbEntity.wifiRadio1AutoChannelEnabled,
            wifiRadio2AutoChannelEnabled = dbEntity.wifiRadio2AutoChannelEnabled,
            wifiRadio2Ieee80211hEnabled = dbEntity.wifiRadio2Ieee80211hEnabled,
            wifiRadio1OperatingStandards = dbEntity.wifiRadio1OperatingStandards,
            wifiRadio2OperatingStandards = dbEntity.wifiRadio2OperatingStandards,
            deviceInfoHardwareVersion = dbEntity.deviceInfoHardwareVersion,
            deviceInfoSoftwareVersion = dbEntity.deviceInfoSoftwareVersion,
            wifiRadios2ZyxelDfsChannelEnabled = dbEntity.wifiRadios2ZyxelDfsChannelEnabled,
            wifiRadio1ZyxelWirelessMode = dbEntity.wifiRadio1ZyxelWirelessMode,
            wifiRadio2ZyxelWirelessMode = dbEntity.wifiRadio2ZyxelWirelessMode,
            natZyxelSipAlg = dbEntity.natZyxelSipAlg,
            natZyxelPptpAlg = dbEntity.natZyxelPptpAlg,
            wifiZyxelOneSsidEnabled = dbEntity.wifiZyxelOneSsidEnabled
        )
    }

    /**
     * Inverse of toApi. Passphrases are filtered through the same BandFilter check before
     * storage, and rejected values are stored as null.
     */
    fun toDb(domainEntity: CpeConfig): DbCpeConfig {
        // Every value other than a passphrase is stored exactly as given, so a radio channel
        // number or a version string is written unchanged.
        return DbCpeConfig(
            wifiSsid1 = domainEntity.wifiSsid1,
            wifiSsid2 = domainEntity.wifiSsid2,
            wifiSsid3 = domainEntity.wifiSsid3,
            wifiSsid4 = domainEntity.wifiSsid4,
            wifiSsid7 = domainEntity.wifiSsid7,
            wifiAccessPoint1SecurityKeyPassphrase = domainEntity.wifiAccessPoint1SecurityKeyPassphrase.takeIf {
                // Because the predicate is the same as in toApi, a passphrase accepted here reads
                // back unchanged, and a rejected one is already lost when it is written.
                BandFilter.isValid(
                    it
                )
            },
            wifiAccessPoint2SecurityKeyPassphrase = domainEntity.wifiAccessPoint2SecurityKeyPassphrase.takeIf {
                BandFilter.isValid(
                    it
                )
            },
            wifiAccessPoint3SecurityKeyPassphrase = domainEntity.wifiAccessPoint3SecurityKeyPassphrase.takeIf {
                BandFilter.isValid(
                    it
                )
            },
            wifiAccessPoint4SecurityKeyPassphrase = domainEntity.wifiAccessPoint4SecurityKeyPassphrase.takeIf {
                BandFilter.isValid(
                    it
                )
            },
            wifiAccessPoint7SecurityKeyPassphrase = domainEntity.wifiAccessPoint7SecurityKeyPassphrase.takeIf {
                BandFilter.isValid(
                    it
                )
            },
            wifiAccessPoint1SecurityMode = domainEntity.wifiAccessPoint1SecurityModeEnabled,
            wifiAccessPoint2SecurityMode = domainEntity.wifiAccessPoint2SecurityModeEnabled,
            wifiAccessPoint3SecurityMode = domainEntity.wifiAccessPoint3SecurityModeEnabled,
            wifiAccessPoint7SecurityMode = domainEntity.wifiAccessPoint7SecurityModeEnabled,
            wifiSsid2Enabled = domainEntity.wifiSsid2Enabled,
            wifiSsid3Enabled = domainEntity.wifiSsid3Enabled,
            wifiSsid4Enabled = domainEntity.wifiSsid4Enabled,
            wifiSsid6Enabled = domainEntity.wifiSsid6Enabled,
            wifiSsid7Enabled = domainEntity.wifiSsid7Enabled,
            wifiRadio1Channel = domainEntity.wifiRadio1Channel,
            wifiRadio2Channel = domainEntity.wifiRadio2Channel,
            wifiRadio1AutoChannelEnabled = domainEntity.wifiRadio1AutoChannelEnabled,
            wifiRadio2AutoChannelEnabled = domainEntity.wifiRadio2AutoChannelEnabled,
            wifiRadio2Ieee80211hEnabled = domainEntity.wifiRadio2Ieee80211hEnabled,
            wifiRadio1OperatingStandards = domainEntity.wifiRadio1OperatingStandards,
            wifiRadio2OperatingStandards = domainEntity.wifiRadio2OperatingStandards,
            deviceInfoHardwareVersion = domainEntity.deviceInfoHardwareVersion,
            deviceInfoSoftwareVersion = domainEntity.deviceInfoSoftwareVersion,
            wifiRadios2ZyxelDfsChannelEnabled = domainEntity.wifiRadios2ZyxelDfsChannelEnabled,
            wifiRadio1ZyxelWirelessMode = domainEntity.wifiRadio1ZyxelWirelessMode,
            wifiRadio2ZyxelWirelessMode = domainEntity.wifiRadio2ZyxelWirelessMode,
            natZyxelSipAlg = domainEntity.natZyxelSipAlg,
            natZyxelPptpAlg = domainEntity.natZyxelPptpAlg,
            wifiZyxelOneSsidEnabled = domainEntity.wifiZyxelOneSsidEnabled
        )
    }
}
