package app.unit.issues

import app.device2.EquipmentModels
import com.norrovex.quasar.api.model.cloud.Equipment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FilteredEquipmentFlowSource(
    private val getEquipmentList: EquipmentFlowSource
) {

    /**
     * Emits null when the list is empty or nothing matches.
     */
    fun observeFilteredEquipment(): Flow<Equipment?> = getEquipmentList.observeEquipment().map { equipmentList ->
        equipmentList.firstOrNull {
            EquipmentModels.isEmg3425(it) || EquipmentModels.isEx3510OrDx4510(it) || EquipmentModels.isLinksysMx5500(it)
        }
    }
}
