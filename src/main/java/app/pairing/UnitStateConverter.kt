/*
 * Maps each UnitState to a ProductLine, taken from its unit when one is present.
 */
package app.pairing

import app.device2.ProductLine
import app.unittype.toProductLine

fun UnitState.toUnitType(): ProductLine? {
    // A ThirdPartyRouter without a unit gives null; None returns its stored unitType.
    return when (this) {
        is UnitState.Totem -> unit.toProductLine()
        is UnitState.Tomahawk -> unit.toProductLine()
        is UnitState.Arrowhead -> unit.toProductLine()
        is UnitState.ThirdPartyRouter -> unit?.toProductLine()
        is UnitState.None -> unitType
    }
}
