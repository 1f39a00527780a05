package app.unittype

import app.device2.ProductLine
import com.norrovex.quasar.api.model.cloud.Unit

/**
 * The product line of a cloud unit, from the type the cloud gives it: the line whose code matches
 * the unit's type (case ignored), or null when none does.
 */
fun Unit.toProductLine(): ProductLine? = ProductLine.findByName(typeName)
