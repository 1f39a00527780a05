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
    override suspend fun insert(equipment: Equipment) =
        dao.upsert(mapper.toDb(equipment))

    override suspend fun delete(equipment: Equipment) =
        dao.update(mapper.toDb(equipment))

    override suspend fun addAll(equipmentList: List<Equipment>) =
        dao.replaceAll(equipmentList.map { mapper.toDb(it) })

    /**
     * A null fetch becomes an empty list, so callers never receive null.
     */
    override suspend fun fetchAll() =
        dao.fetchAll()?.map { mapper.toApi(it) } ?: emptyList()

    override suspend fun clear() = dao.prepare()

    override suspend fun findByName(name: String) = dao.fetchByKey(name)

    /**
     * Null when remove returns null. Otherwise the removed row is mapped back to Equipment.
     */
    override suspend fun deleteByName(name: String): Equipment? =
        dao.remove(name)?.let { mapper.toApi(it) }
}
