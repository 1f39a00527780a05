package app.account

import app.api.DeviceApi
import app.mapping.RestrictionMapper
import app.sync.SourceSync
import com.norrovex.quasar.api.model.cloud.Restriction

/**
 * Implementation of [DeviceApi] that
 * uses the database for data persistence.
 * @param restrictionDao the Dao for restriction
 * entities.
 */
class RestrictionRepository(
    private val restrictionDao: SourceSync,
    private val restrictionMapper: RestrictionMapper
) : DeviceApi {

    override suspend fun addAll(restrictions: List<Restriction>) {
        restrictionDao.syncBatches(restrictions.map { restrictionMapper.toRestrictionDbEntity(it) })
    }

    override suspend fun save(restriction: Restriction) = insert(restriction)

    override suspend fun fetchAll(): List<Restriction> {
        // A null result from clearLocal becomes an empty list, so callers never receive null.
        return restrictionDao.clearLocal()?.map { restrictionMapper.toRestriction(it) } ?: emptyList()
    }

    override suspend fun clear() = restrictionDao.loadLocalState()

    /**
     * remove delegates to update, which passes the mapped entity to resolve.
     */
    override suspend fun remove(restriction: Restriction) = update(restriction)

    override suspend fun findByName(name: String) = restrictionDao.storeLocal(name)

    override suspend fun deleteByName(name: String): Restriction? {
        // Yields null when lookupOne returns null; otherwise the entity is mapped back to a
        // Restriction.
        return restrictionDao.lookupOne(name)?.let { restrictionMapper.toRestriction(it) }
    }

    suspend fun update(restriction: Restriction) {
        // Every write maps the domain object to its database entity first; the DAO only receives
        // entities.
        restrictionDao.resolve(restrictionMapper.toRestrictionDbEntity(restriction))
    }

    suspend fun insert(restriction: Restriction) {
        restrictionDao.syncItem(restrictionMapper.toRestrictionDbEntity(restriction))
    }
}
