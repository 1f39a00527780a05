/*
 * Chooses the UnitState variant from an optional unit and optional equipment, with branch order
 * deciding precedence. Any equipment yields ThirdPartyRouter with the network name, carrying the
 * unit when one exists. Otherwise the unit's product line picks Totem, Tomahawk or Arrowhead, and
 * anything else gives None.
 */
package app.unit.issues

import app.connectivity.NetworkNameSource
import app.device2.ProductLine
import app.pairing.UnitState
import com.norrovex.quasar.api.model.cloud.Equipment
import com.norrovex.quasar.api.model.cloud.Unit
import app.unittype.toProductLine

class UnitStateFactory(
    private val getUnitType: AccountRegionProvider,
    private val wifiConnectionInfo: NetworkNameSource
) {

    fun createState(
        unit: Unit?,
        equipment: Equipment?
    ): UnitState = when {
        unit == null && equipment == null -> {
            UnitState.None(getUnitType.getAccountRegion())
        }

        unit == null && equipment != null -> {
            UnitState.ThirdPartyRouter(equipment, wifiConnectionInfo.getName())
        }

        // Equipment outranks the product line, so a Totem unit with matching equipment still
        // becomes ThirdPartyRouter.
        unit != null && equipment != null -> {
            UnitState.ThirdPartyRouter(equipment, wifiConnectionInfo.getName(), unit)
        }

        // Reached only with a unit and no equipment; the null check lets unit be treated as
        // non-null.
        unit != null && unit.toProductLine() == ProductLine.TOTEM -> {
            UnitState.Totem(unit)
        }

        unit != null && unit.toProductLine() == ProductLine.TOMAHAWK -> {
            UnitState.Tomahawk(unit)
        }

        unit != null && unit.toProductLine() == ProductLine.ARROWHEAD -> {
            UnitState.Arrowhead(unit)
        }

        else -> {
            // Covers a unit whose product line matches none of the three.
            UnitState.None(getUnitType.getAccountRegion())
        }
    }
}
