package app.unit

import app.device2.ProductLine
import app.pairing.UnitState
import app.pairing.toUnitType as productLineOf

/** The product line of [unitState]'s unit; null when no unit is known. */
fun toUnitType(unitState: UnitState): ProductLine? = unitState.productLineOf()
