/*
 * Sends a complete WAN settings constraint to the presenter's router settings updater in one call.
 * Each of the constraint's ten fields goes to the matching named argument.
 */
package app.presenter

import app.network.model.WanSettingsConstraint
import kotlinx.coroutines.CoroutineScope

internal class WanModelUpdateCoroutine(
    private val presenter: InternetSettingsPresenter, private val wanSettings: WanSettingsConstraint
) {

    /**
     * Suspends until updateConnectionSettings returns. Any exception it throws propagates to the
     * calling coroutine.
     */
    suspend fun invokeUpdate(scope: CoroutineScope) {
        presenter.routerSettingsUpdater.updateConnectionSettings(
            staticWan = wanSettings.staticWan,
            wanIpAddress = wanSettings.wanIpAddress,
            wanNetmask = wanSettings.wanNetmask,
            wanGateway = wanSettings.wanGateway,
            pppoeEnabled = wanSettings.pppoeEnabled,
            pppoeUsername = wanSettings.pppoeUsername,
            pppoePassword = wanSettings.pppoePassword,
            staticDns = wanSettings.staticDns,
            dnsServerOne = wanSettings.dnsServerOne,
            dnsServerTwo = wanSettings.dnsServerTwo
        )
    }
}
