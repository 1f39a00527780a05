/*
 * Moves the five access-point passphrases between a CpeConfig and a DecryptedWifiPassword in both
 * directions. Each value passes through BandFilter.isValid, and a rejected value becomes null.
 */
package com.norrovex.quasar.api.model.cloud.usersite

import app.util.BandFilter

/**
 * This replaces the five passphrases rather than merging them. A null or rejected value in
 * password clears the config's field, and every other config field is copied unchanged.
 */
fun CpeConfig.withDecryptedPassword(
    password: CpeConfig.DecryptedWifiPassword,
): CpeConfig = this.copy(
    wifiAccessPoint1SecurityKeyPassphrase = password.wifiAccessPoint1SecurityKeyPassphrase
        ?.takeIf { BandFilter.isValid(it) }
        ,
    wifiAccessPoint2SecurityKeyPassphrase = password.wifiAccessPoint2SecurityKeyPassphrase
        ?.takeIf { BandFilter.isValid(it) }
        ,
    wifiAccessPoint3SecurityKeyPassphrase = password.wifiAccessPoint3SecurityKeyPassphrase
        ?.takeIf { BandFilter.isValid(it) }
        ,
    wifiAccessPoint4SecurityKeyPassphrase = password.wifiAccessPoint4SecurityKeyPassphrase
        ?.takeIf { BandFilter.isValid(it) }
        ,
    wifiAccessPoint7SecurityKeyPassphrase = password.wifiAccessPoint7SecurityKeyPassphrase
        ?.takeIf { BandFilter.isValid(it) }
        ,
)

/**
 * Reads the same five fields back out of the config, so a stored passphrase the filter rejects
 * comes out as null.
 */
fun CpeConfig.toDecryptedPassword(): CpeConfig.DecryptedWifiPassword =
    CpeConfig.DecryptedWifiPassword(
        wifiAccessPoint1SecurityKeyPassphrase = wifiAccessPoint1SecurityKeyPassphrase
            ?.takeIf { BandFilter.isValid(it) }
            ,
        wifiAccessPoint2SecurityKeyPassphrase = wifiAccessPoint2SecurityKeyPassphrase
            ?.takeIf { BandFilter.isValid(it) }
            ,
        wifiAccessPoint3SecurityKeyPassphrase = wifiAccessPoint3SecurityKeyPassphrase
            ?.takeIf { BandFilter.isValid(it) }
            ,
        wifiAccessPoint4SecurityKeyPassphrase = wifiAccessPoint4SecurityKeyPassphrase
            ?.takeIf { BandFilter.isValid(it) }
            ,
        wifiAccessPoint7SecurityKeyPassphrase = wifiAccessPoint7SecurityKeyPassphrase
            ?.takeIf { BandFilter.isValid(it) }
            ,
    )
