/*
 * Exposes the PowerApi's power observation as this source's settings flow.
 */
package app.router

import app.api.service.PowerApi

internal class TomahawkSettingsSource(
    private val tomahawkSettingsRepository: PowerApi,
) {
    fun settingsFlow() =
        tomahawkSettingsRepository.observePower()
}
