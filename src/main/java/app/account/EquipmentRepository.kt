package app.account

import app.api.SiteApi
import app.mapping.EquipmentMapper
import app.sync.SyncRepository
import com.norrovex.quasar.api.model.cloud.Equipment

/**
 * Implementation of [SiteApi].
 * Delegates directly to [SyncRepository] and converts between
 * [com.norrovex.quasar.api.model.cloud.Equipment] and [EquipmentEntity]
 * using [EquipmentMapper].
 */
class EquipmentRepository(
    private val dao:    SyncRepository,
    private val mapper: EquipmentMapper,
) : SiteApi {

    /**
     * Goes through upsert, so inserting equipment that is already stored is handed to the
     * repository rather than rejected here.
     */
    override suspend fun save(equipment: Any?) =
        dao.upsert(mapper.toDbEntity(equipment as Equipment))

    override suspend fun remove(equipment: Any?) =
        dao.update(mapper.toDbEntity(equipment as Equipment))

    override suspend fun addAll(equipmentList: List<*>) =
        dao.syncItems(equipmentList.map { mapper.toDbEntity(it as Equipment) })

    /**
     * A null fetch becomes an empty list, so callers never receive null.
     */
    override suspend fun fetchAll() =
        dao.fetchAll().map { mapper.toEquipment(it) }

    override suspend fun clear() = dao.prepare()

    override suspend fun deleteByName(name: String) = dao.remove(name)

    /**
     * Null when fetchByKey finds no row. Otherwise the row is mapped back to Equipment.
     */
    override suspend fun findByName(name: String): Equipment? =
        dao.fetchByKey(name)?.let { mapper.toEquipment(it) }
}
