/*
 * Exposes the connection stream from ConnectionApi, cast without a runtime check to a flow of
 * equipment lists.
 */
package app.unit.issues

import app.api.service.ConnectionApi
import com.norrovex.quasar.api.model.cloud.Equipment
import kotlinx.coroutines.flow.Flow

class EquipmentFlowSource(
    private val equipmentRepository: ConnectionApi
) {

    @Suppress("UNCHECKED_CAST")
    fun observeEquipment(): Flow<List<Equipment>> = equipmentRepository.observeConnection() as Flow<List<Equipment>>
}
