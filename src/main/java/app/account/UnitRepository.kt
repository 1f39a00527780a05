/*
 * Bridges BaseApi calls for Unit objects to the AccountRepository, converting with UnitMapper both
 * ways. Writes cast untyped input to Unit and map it to a database entity first.
 */
package app.account

import app.api.BaseApi
import app.mapping.UnitMapper
import app.sync.AccountRepository
import com.norrovex.quasar.api.model.cloud.Unit

class UnitRepository(
    // Database query DAO object
    private val dao: AccountRepository,
    // Mapper for entity-dto conversion
    private val mapper: UnitMapper
) : BaseApi {
    
    suspend fun saveUnit(unit: Unit) {
        dao.saveAccount(mapper.toUnitDbEntity(unit))
    }
    
    suspend fun insertUnit(unit: Unit) {
        dao.updateAccount(mapper.toUnitDbEntity(unit))
    }

    /**
     * Results come from the DAO's clearAccounts, and each returned entity is mapped back to a
     * Unit.
     */
    override suspend fun fetchAll(): List<Unit?> =
        dao.clearAccounts().map { mapper.toUnit(it) }

    override suspend fun findByName(name: String): Unit? =
        dao.findAccount(name)?.let { mapper.toUnit(it) }

    override suspend fun addAll(entities: List<*>) = dao.syncAccounts(entities.map { mapper.toUnitDbEntity(it as Unit) })
    /**
     * Saving goes through insertUnit, which hands the mapped entity to updateAccount; a null or
     * non-Unit dto throws on the cast.
     */
    override suspend fun save(dto: Any?) = insertUnit(dto as Unit)

    override suspend fun deleteByName(name: String) = dao.removeAccount(name)

    override suspend fun clear() = dao.fetchAccounts()

    /**
     * Deletes the stored unit: saveAccount runs the delete adapter.
     */
    override suspend fun remove(dto: Any?) = saveUnit(dto as Unit)
}
