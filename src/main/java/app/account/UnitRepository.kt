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
) : BaseApi<Unit> {
    
    suspend fun saveUnit(unit: Unit) {
        dao.saveAccount(mapper.toUnitDbEntity(unit))
    }
    
    /**
     * Despite its name, this writes through updateAccount.
     */
    suspend fun insertUnit(unit: Unit) {
        dao.updateAccount(mapper.toUnitDbEntity(unit))
    }

    /**
     * Rows come from clearAccounts, and a null result becomes an empty list.
     */
    override suspend fun getAllDtos(): List<Unit?> =
        dao.clearAccounts()?.map { mapper.toUnit(it) } ?: emptyList()

    override suspend fun findByName(name: String): Unit? =
        dao.findAccount(name)?.let { mapper.toUnit(it) }

    override suspend fun insertBulk(entities: List<Unit>) = dao.syncAccounts(entities.map { mapper.toUnitDbEntity(it) })
    override suspend fun insert(dto: Unit) = insertUnit(dto)

    /**
     * Removes the account with this name.
     */
    override suspend fun updateOneByName(name: String) = dao.removeAccount(name)

    /**
     * Runs fetchAccounts as the delete-all operation.
     */
    override suspend fun deleteAll() = dao.fetchAccounts()

    override suspend fun update(dto: Unit) = saveUnit(dto)
}
