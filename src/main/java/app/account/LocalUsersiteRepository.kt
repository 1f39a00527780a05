package app.account

import app.api.LocalSiteApi
import app.mapping.TomahawkLocalMapper
import app.sync.AppointmentSyncTransaction
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkLocalUsersite

/**
 * Implementation of [LocalSiteApi] that
 * uses the database for data persistence.
 * @param usersiteDao the Dao for local usersite
 * entities.
 */
class LocalUsersiteRepository(
    private val usersiteDao: AppointmentSyncTransaction,
    private val mapper: TomahawkLocalMapper
) : LocalSiteApi {

    override suspend fun fetchLocalSite(): TomahawkLocalUsersite? {
        // Returns null when loadAll returns null; otherwise the single entity is mapped to the
        // local usersite.
        return usersiteDao.loadAll()?.let { mapper.toLocalUsersite(it) }
    }

    override suspend fun saveLocalSite(usersite: TomahawkLocalUsersite) {
        // The usersite is mapped to its database entity before execute receives it.
        usersiteDao.execute(mapper.toLocalDbEntity(usersite))
    }

    override suspend fun deleteLocalSite() = usersiteDao.deleteAll()
}
