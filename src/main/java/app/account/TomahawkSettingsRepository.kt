package app.account

import app.api.NameLookupApi
import app.mapping.TomahawkRemoteMapper
import app.sync.GroupDao
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkRemoteSettings

class TomahawkSettingsRepository(
   private val tomahawkSettingsDao: GroupDao,
    // Mapper for entity-dto conversion
   private val dbTomahawkSettingsMapper: TomahawkRemoteMapper
) : NameLookupApi<TomahawkRemoteSettings>   {

    override suspend fun saveAll(entities: List<TomahawkRemoteSettings>) {
        tomahawkSettingsDao.saveAll(entities.map { dbTomahawkSettingsMapper.toRemoteDbEntity(it) })
    }

    /**
     * Goes through the DAO's insert path rather than save.
     */
    override suspend fun updateOne(dto: TomahawkRemoteSettings) {
        insertSetting(dto)
    }

    /**
     * A null result from the DAO becomes an empty list, so callers never receive null.
     */
    override suspend fun getAll(): List<TomahawkRemoteSettings?> {
        return tomahawkSettingsDao.getAll()?.map { dbTomahawkSettingsMapper.toRemoteSettings(it) } ?: emptyList()
    }

    override suspend fun clearAll() {
        tomahawkSettingsDao.deleteAll()
    }

    /**
     * Writes the setting through the DAO's save path, not a delete.
     */
    override suspend fun removeOne(dto: TomahawkRemoteSettings) {
        saveSetting(dto)
    }

    /**
     * Deletes the stored setting with this name and returns nothing.
     */
    override suspend fun lookupByName(name: String) {
        tomahawkSettingsDao.deleteByName(name)
    }

    /**
     * Reads one setting by name and returns null when the DAO finds none.
     */
    override suspend fun removeByName(name: String): TomahawkRemoteSettings? {
        return tomahawkSettingsDao.findByName(name)?.let { dbTomahawkSettingsMapper.toRemoteSettings(it) }
    }

    suspend fun saveSetting(dto: TomahawkRemoteSettings) = tomahawkSettingsDao.save(dbTomahawkSettingsMapper.toRemoteDbEntity(dto))
    suspend fun insertSetting(dto: TomahawkRemoteSettings) = tomahawkSettingsDao.insert(dbTomahawkSettingsMapper.toRemoteDbEntity(dto))

}
