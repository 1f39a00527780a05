/*
 * Describes a WAN configuration with static addressing, PPPoE credentials and static DNS, and
 * decides whether another configuration differs in any setting that takes effect. A field is
 * compared only when its mode flag is on in both configurations. mustValidateWan plays no part in
 * the comparison.
 */
package app.network.model

import app.network.address.IpAddress

data class WanSettingsConstraint(
    val staticWan: Boolean = false,
    val wanIpAddress: IpAddress? = null,
    val wanNetmask: String? = null,
    val wanGateway: IpAddress? = null,
    val pppoeEnabled: Boolean = false,
    val pppoeUsername: String? = null,
    val pppoePassword: String? = null,
    val staticDns: Boolean = false,
    val dnsServerOne: IpAddress? = null,
    val dnsServerTwo: IpAddress? = null,
    val mustValidateWan: Boolean = false,
) {
    /**
     * A null argument always counts as different, so comparing against no earlier settings reports
     * a change.
     */
    fun differsFrom(wanSettingsConstraint: WanSettingsConstraint?): Boolean =
        !sameEffectiveSettings(wanSettingsConstraint)

    private fun sameEffectiveSettings(wanSettingsConstraint: WanSettingsConstraint?): Boolean =
        wanSettingsConstraint?.let { other ->
            when {
                staticWan != other.staticWan -> false
                staticDns != other.staticDns -> false
                pppoeEnabled != other.pppoeEnabled -> false
                // The mode flags already match at this point, so each mode's fields are compared
                // only when that mode is in use. For example, two configurations with staticWan
                // false but different wanGateway values count as the same.
                staticWan && (
                        wanIpAddress != other.wanIpAddress
                                || wanNetmask != other.wanNetmask
                                || wanGateway != other.wanGateway
                        ) -> false
                staticDns && (
                        dnsServerOne != other.dnsServerOne
                                || dnsServerTwo != other.dnsServerTwo
                        ) -> false
                pppoeEnabled && (
                        pppoeUsername != other.pppoeUsername
                                || pppoePassword != other.pppoePassword
                        ) -> false
                else -> true
            }
        } ?: false
}
