/*
 * Narrows the equipment stream to one item per emission: the first equipment that passes any of
 * the three model checks, or null when the list is empty or nothing matches.
 */
package app.unit.issues

import app.device2.isEmg3425
import app.device2.isEx3510OrDx4510
import app.device2.isMx5500
import com.norrovex.quasar.api.model.cloud.Equipment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FilteredEquipmentFlowSource(
    private val getEquipmentList: EquipmentFlowSource
) {

    fun observeFilteredEquipment(): Flow<Equipment?> = getEquipmentList.observeEquipment().map { equipmentList ->
        equipmentList.firstOrNull {
            it.isEmg3425() || it.isEx3510OrDx4510() || it.isMx5500()
        }
    }
}
