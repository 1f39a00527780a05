/*
 * Wraps two Equipment extension checks as plain functions that pass their results through
 * unchanged.
 */
package app.device2

import com.norrovex.quasar.api.model.cloud.Equipment

/** The equipment model checks, for callers that pass the equipment as an argument. */
object EquipmentModels {
    fun isEx3510OrDx4510(equipment: Equipment): Boolean = equipment.isEx3510OrDx4510()

    fun isLinksysMx5500(equipment: Equipment): Boolean = equipment.isMx5500()
}
