/*
 * Returns the support repository's tag ids for the model the screen controller reports, read again
 * on every call.
 */
package app.unit.issues

import app.ui.di.ScreenController
import support.SupportRepository as SupportProvider

class SupportedUnitsProvider(
    private val supportProvider: SupportProvider,
    private val supportedUnitStateProvider: ScreenController
) {

    fun supportedUnits() = supportProvider.tagIdsFor(supportedUnitStateProvider.getModel())
}
