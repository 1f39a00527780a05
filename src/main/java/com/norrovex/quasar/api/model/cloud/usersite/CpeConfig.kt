/*
 * Models a device's Wi-Fi, radio, NAT and device-info settings as one serializable object, each
 * property read from and written to the key given in its SerialName. Only wifiSsid1,
 * wifiRadio1Channel and wifiRadio2Channel lack defaults, so decoding fails when any of these keys
 * is absent. Every other property may be missing: strings fall back to null and flags to false,
 * except the OneSSID flag, which falls back to true. Under default Json settings, properties equal
 * to their defaults are left out when encoding. The two nested classes carry the Wi-Fi passphrases
 * on their own, in plain and encrypted forms.
 */
package com.norrovex.quasar.api.model.cloud.usersite

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** CPE settings, each field keyed by its device data-model path. */
@Serializable
data class CpeConfig(
    @SerialName("Device::WiFi::SSID::1::SSID") val wifiSsid1:String,
    @SerialName("Device::WiFi::SSID::2::SSID") val wifiSsid2:String? = null,
    @SerialName("Device::WiFi::SSID::3::SSID") val wifiSsid3:String? = null,
    @SerialName("Device::WiFi::SSID::4::SSID") val wifiSsid4:String? = null,
    @SerialName("Device::WiFi::SSID::7::SSID") val wifiSsid7:String? = null,
    @SerialName("Device::WiFi::AccessPoint::1::Security::KeyPassphrase") val wifiAccessPoint1SecurityKeyPassphrase:String? = null,
    @SerialName("Device::WiFi::AccessPoint::2::Security::KeyPassphrase") val wifiAccessPoint2SecurityKeyPassphrase:String? = null,
    @SerialName("Device::WiFi::AccessPoint::3::Security::KeyPassphrase") val wifiAccessPoint3SecurityKeyPassphrase:String? = null,
    @SerialName("Device::WiFi::AccessPoint::4::Security::KeyPassphrase") val wifiAccessPoint4SecurityKeyPassphrase:String? = null,
    @SerialName("Device::WiFi::AccessPoint::7::Security::KeyPassphrase") val wifiAccessPoint7SecurityKeyPassphrase:String? = null,
    @SerialName("Device::WiFi::AccessPoint::1::Security::ModeEnabled") val wifiAccessPoint1SecurityModeEnabled:String? = null,
    @SerialName("Device::WiFi::AccessPoint::2::Security::ModeEnabled") val wifiAccessPoint2SecurityModeEnabled:String? = null,
    @SerialName("Device::WiFi::AccessPoint::3::Security::ModeEnabled") val wifiAccessPoint3SecurityModeEnabled:String? = null,
    @SerialName("Device::WiFi::AccessPoint::7::Security::ModeEnabled") val wifiAccessPoint7SecurityModeEnabled:String? = null,
    @SerialName("Device::WiFi::SSID::2::Enable") val wifiSsid2Enabled:Boolean = false,
    @SerialName("Device::WiFi::SSID::3::Enable") val wifiSsid3Enabled:Boolean = false,
    @SerialName("Device::WiFi::SSID::4::Enable") val wifiSsid4Enabled:Boolean = false,
    @SerialName("Device::WiFi::SSID::6::Enable") val wifiSsid6Enabled:Boolean = false,
    @SerialName("Device::WiFi::SSID::7::Enable") val wifiSsid7Enabled:Boolean = false,
    @SerialName("Device::WiFi::Radio::1::Channel") val wifiRadio1Channel:Int,
    @SerialName("Device::WiFi::Radio::2::Channel") val wifiRadio2Channel:Int,
    @SerialName("Device::WiFi::Radio::1::AutoChannelEnable") val wifiRadio1AutoChannelEnabled:Boolean = false,
    @SerialName("Device::WiFi::Radio::2::AutoChannelEnable") val wifiRadio2AutoChannelEnabled:Boolean = false,
    @SerialName("Device::WiFi::Radio::2::IEEE80211hEnabled") val wifiRadio2Ieee80211hEnabled:Boolean = false,
    @SerialName("Device::WiFi::Radio::1::OperatingStandards") val wifiRadio1OperatingStandards:String? = null,
    @SerialName("Device::WiFi::Radio::2::OperatingStandards") val wifiRadio2OperatingStandards:String? = null,
    @SerialName("Device::DeviceInfo::HardwareVersion") val deviceInfoHardwareVersion:String? = null,
    @SerialName("Device::DeviceInfo::SoftwareVersion") val deviceInfoSoftwareVersion:String? = null,
    @SerialName("Device::WiFi::Radio::2::X_ZYXEL_DFS_Channels_Enable") val wifiRadios2ZyxelDfsChannelEnabled:Boolean = false,
    @SerialName("Device::WiFi::Radio::1::X_ZYXEL_Wireless_Mode") val wifiRadio1ZyxelWirelessMode:String? = null,
    @SerialName("Device::WiFi::Radio::2::X_ZYXEL_Wireless_Mode") val wifiRadio2ZyxelWirelessMode:String? = null,
    @SerialName("Device::NAT::X_ZYXEL_SIP_ALG") val natZyxelSipAlg:Boolean = false,
    @SerialName("Device::NAT::X_ZYXEL_PPTP_ALG") val natZyxelPptpAlg:Boolean = false,
    @SerialName("Device::WiFi::X_ZYXEL_OneSSID::Enable") val wifiZyxelOneSsidEnabled:Boolean = true
) {
    // Uses the same five passphrase keys as the outer class, so a JSON object with just those
    // entries decodes here without the required SSID and channel fields. Every property is
    // optional, so an empty object `{}` decodes to five nulls. Keys for access points not listed
    // here are ignored only if the Json instance is configured to allow unknown keys.
    @Serializable
    data class DecryptedWifiPassword(
        @SerialName("Device::WiFi::AccessPoint::1::Security::KeyPassphrase") val wifiAccessPoint1SecurityKeyPassphrase:String? = null,
        @SerialName("Device::WiFi::AccessPoint::2::Security::KeyPassphrase") val wifiAccessPoint2SecurityKeyPassphrase:String? = null,
        @SerialName("Device::WiFi::AccessPoint::3::Security::KeyPassphrase") val wifiAccessPoint3SecurityKeyPassphrase:String? = null,
        @SerialName("Device::WiFi::AccessPoint::4::Security::KeyPassphrase") val wifiAccessPoint4SecurityKeyPassphrase:String? = null,
        @SerialName("Device::WiFi::AccessPoint::7::Security::KeyPassphrase") val wifiAccessPoint7SecurityKeyPassphrase:String? = null
    )

    // All three properties are required and have no defaults, so decoding fails if any is missing.
    // The iv is a list of unsigned bytes, each value from 0 to 255, encoded as a JSON array of
    // numbers such as `[0, 17, 255]`, not as a string.
    @Serializable
    data class EncryptedWifiPassword(
        val message:String,
        val cipher:String,
        val iv: List<UByte>
    )
}
