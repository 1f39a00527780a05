package app.unit.issues

import app.api.service.AllItemsApi
import app.device2.ProductLine
import app.flow.onErrorAction
import app.logging.GlobalLogger
import com.norrovex.quasar.api.model.cloud.Unit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.device3.SecuritySettings
import app.unittype.toProductLine

/**
 * UnitFlowUseCase is responsible for observing the unit of the current product line. Unless the
 * product line is Tomahawk, a specific unit is selected if an id is provided.
 */
class UnitFlowUseCase(
    private val unitRepository: AllItemsApi,
    private val securitySettings: SecuritySettings,
    private val getUnitType: AccountRegionProvider
) {

    /**
     * first throws NoSuchElementException when nothing matches; that error goes into the flow and
     * is logged below.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeUnit(usersiteId: String? = null): Flow<Unit> =
        (unitRepository.getAll(true) as Flow<List<Unit>>).map { units ->
            val productLine = getUnitType.getAccountRegion()
            // The account region result is compared against product lines directly.
            if (productLine == ProductLine.TOMAHAWK) {
                // Store serial number of Tomahawk
                val unit = units.first {
                    it.toProductLine() == ProductLine.TOMAHAWK
                }
                // Written on every emission from getAll, not only when the serial changes.
                securitySettings.setTomahawkSerial(unit.serial)
                unit
            } else {
                // A null usersiteId matches any site, so the first unit of the product line is
                // taken.
                units.first {
                    (usersiteId == null || usersiteId == it.usersiteId) &&
                            it.toProductLine() == productLine
                }
            }
        }.onErrorAction {
            // Logging only; the error still propagates to collectors.
            GlobalLogger.shared.debug("Error retrieving Unit for usersiteID = $usersiteId.", it)
        }
}
