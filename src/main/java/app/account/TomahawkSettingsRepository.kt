/*
 * Stores and reads TomahawkRemoteSettings through a GroupDao of DbTomahawkSettings rows,
 * converting each way with TomahawkRemoteMapper so NameLookupApi callers only see remote settings.
 * Untyped inputs are cast to TomahawkRemoteSettings, and name lookups go to the DAO's serial
 * queries.
 */
package app.account

import app.api.NameLookupApi
import app.mapping.TomahawkRemoteMapper
import app.cloud.model.DbTomahawkSettings
import app.sync.GroupDao
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkRemoteSettings

class TomahawkSettingsRepository(
   private val tomahawkSettingsDao: GroupDao<DbTomahawkSettings>,
    // Mapper for entity-dto conversion
   private val dbTomahawkSettingsMapper: TomahawkRemoteMapper
) : NameLookupApi   {

    /**
     * Every element is mapped before insertAll runs, so one null or wrongly typed element throws
     * on the cast and nothing is inserted.
     */
    override suspend fun addAll(entities: List<*>) {
        tomahawkSettingsDao.insertAll(entities.map { dbTomahawkSettingsMapper.toRemoteDbEntity(it as TomahawkRemoteSettings) })
    }

    override suspend fun save(dto: Any?) {
        insertSetting(dto as TomahawkRemoteSettings)
    }

    override suspend fun fetchAll(): List<TomahawkRemoteSettings?> {
        return tomahawkSettingsDao.getAll().map { dbTomahawkSettingsMapper.toRemoteSettings(it) }
    }

    override suspend fun clear() {
        tomahawkSettingsDao.deleteAll()
    }

    /**
     * Deletes the stored row of this setting (matched by serial).
     */
    override suspend fun remove(dto: Any?) {
        // Goes through saveSetting, which passes the mapped row to the DAO's delete.
        saveSetting(dto as TomahawkRemoteSettings)
    }

    override suspend fun deleteByName(name: String) {
        tomahawkSettingsDao.deleteBySerial(name)
    }

    override suspend fun findByName(name: String): TomahawkRemoteSettings? {
        // Null when the DAO has no row for that serial; the mapper only runs on a found row.
        return tomahawkSettingsDao.getBySerial(name)?.let { dbTomahawkSettingsMapper.toRemoteSettings(it) }
    }

    /** Reads the stored setting of the unit with this serial, or null. */
    override suspend fun findNamed(name: String): TomahawkRemoteSettings? = findByName(name)

    suspend fun saveSetting(dto: TomahawkRemoteSettings) = tomahawkSettingsDao.delete(dbTomahawkSettingsMapper.toRemoteDbEntity(dto))
    suspend fun insertSetting(dto: TomahawkRemoteSettings) = tomahawkSettingsDao.insert(dbTomahawkSettingsMapper.toRemoteDbEntity(dto))

}
