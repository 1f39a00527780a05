/*
 * Carries one set of WAN form values and applies them to the presenter's cached wanSettings.
 * runCoroutine hands applyWanSettings to presenter.execute, which decides how it runs.
 * applyWanSettings rewrites the cache only once router settings have loaded. Text values go
 * through the presenter's locale normalization, and the address fields are then parsed into
 * address objects.
 */
package app.presenter

import app.network.address.IpAddressFactory
import kotlinx.coroutines.CoroutineScope

internal class WanSettingsUpdateCoroutine(
    private val presenter: InternetSettingsPresenter,
    private val staticWan: Boolean,
    private val wanIpAddress: String,
    private val wanNetmask: String,
    private val wanGateway: String,
    private val pppoeEnabled: Boolean,
    private val pppoeUsername: String,
    private val pppoePassword: String,
    private val staticDns: Boolean,
    private val dnsServerOne: String,
    private val dnsServerTwo: String
) {

    fun runCoroutine(scope: CoroutineScope) {
        presenter.execute {
            applyWanSettings(
                presenter = presenter,
                staticWan = staticWan,
                wanIpAddress = wanIpAddress,
                wanNetmask = wanNetmask,
                wanGateway = wanGateway,
                pppoeEnabled = pppoeEnabled,
                pppoeUsername = pppoeUsername,
                pppoePassword = pppoePassword,
                staticDns = staticDns,
                dnsServerOne = dnsServerOne,
                dnsServerTwo = dnsServerTwo
            )
        }
    }

    private fun applyWanSettings(
        presenter: InternetSettingsPresenter,
        staticWan: Boolean,
        wanIpAddress: String,
        wanNetmask: String,
        wanGateway: String,
        pppoeEnabled: Boolean,
        pppoeUsername: String,
        pppoePassword: String,
        staticDns: Boolean,
        dnsServerOne: String,
        dnsServerTwo: String
    ) {
        // Values given before router settings load are dropped, not stored. A null wanSettings
        // also stays null, because copy is reached through a safe call.
        if (presenter.isRouterSettingsLoaded) {
            // Booleans are copied as given. Netmask, PPPoE username and password stay as
            // normalized strings, while the IP address, gateway and both DNS servers become parsed
            // objects.
            presenter.wanSettings = presenter.wanSettings?.copy(
                staticWan = staticWan,
                wanIpAddress = presenter.locale.normalize<String>(wanIpAddress)?.let { IpAddressFactory.parse(it) },
                wanNetmask = presenter.locale.normalize<String>(wanNetmask),
                wanGateway = presenter.locale.normalize<String>(wanGateway)?.let { IpAddressFactory.parse(it) },
                pppoeEnabled = pppoeEnabled,
                pppoeUsername = presenter.locale.normalize<String>(pppoeUsername),
                pppoePassword = presenter.locale.normalize<String>(pppoePassword),
                staticDns = staticDns,
                dnsServerOne = presenter.locale.normalize<String>(dnsServerOne)?.let {
                    // When normalize returns null, parsing is skipped and the field is set to null
                    // in the copy.
                    IpAddressFactory.parse(it)
                },
                dnsServerTwo = presenter.locale.normalize<String>(dnsServerTwo)?.let {
                    IpAddressFactory.parse(it)
                }
            )
        }
    }
}
