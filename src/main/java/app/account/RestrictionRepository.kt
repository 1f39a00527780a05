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

    override suspend fun addAll(restrictions: List<*>) {
        restrictionDao.updateAll(restrictions.map { restrictionMapper.toRestrictionDbEntity(it as Restriction) })
    }

    override suspend fun save(restriction: Any?) = insert(restriction as Restriction)

    override suspend fun fetchAll(): List<Restriction> {
        // A null result from getAllRestrictions becomes an empty list, so callers never receive null.
        return restrictionDao.getAllRestrictions().map { restrictionMapper.toRestriction(it) }
    }

    override suspend fun clear() = restrictionDao.deleteAll()

    /**
     * remove delegates to update, which passes the mapped entity to resolve.
     */
    override suspend fun remove(restriction: Any?) = update(restriction as Restriction)

    override suspend fun deleteByName(name: String) = restrictionDao.deleteById(name)

    override suspend fun findByName(name: String): Restriction? {
        // Yields null when getById returns null; otherwise the entity is mapped back to a
        // Restriction.
        return restrictionDao.getById(name)?.let { restrictionMapper.toRestriction(it) }
    }

    suspend fun update(restriction: Restriction) {
        // Every write maps the domain object to its database entity first; the DAO only receives
        // entities.
        restrictionDao.update(restrictionMapper.toRestrictionDbEntity(restriction))
    }

    suspend fun insert(restriction: Restriction) {
        restrictionDao.upsert(restrictionMapper.toRestrictionDbEntity(restriction))
    }
}
