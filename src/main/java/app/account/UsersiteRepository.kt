/*
 * Stores StarryUsersite values through a ReplicaSync, with UsersiteMapper turning each one into a
 * database entity on the way in and back into a StarryUsersite on the way out.
 */
package app.account

import app.api.BaseApi
import app.mapping.UsersiteMapper
import app.sync.ReplicaSync
import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite

/**
 * Implementation of [BaseApi] that
 * uses the database for data persistence.
 * @param usersiteDao the Dao for usersite
 * entities.
 */
class UsersiteRepository(
    private val usersiteDao: ReplicaSync,
    private val mapper: UsersiteMapper
) : BaseApi {

    override suspend fun addAll(usersites: List<*>) {
        // Each element is cast to StarryUsersite, so an element of any other type throws
        // ClassCastException before syncBatches runs.
        usersiteDao.syncBatches(usersites.map { mapper.toUsersiteDbEntity(it as StarryUsersite) })
    }

    override suspend fun save(usersite: Any?) = insert(usersite as StarryUsersite)

    override suspend fun fetchAll(): List<StarryUsersite> {
        return usersiteDao.clearLocal().map { mapper.toUsersite(it) }
    }

    override suspend fun clear() = usersiteDao.loadLocalState()

    /**
     * Casts the argument and forwards it to update, so the mapped entity is passed to resolve.
     */
    override suspend fun remove(usersite: Any?) = update(usersite as StarryUsersite)

    override suspend fun deleteByName(name: String) = usersiteDao.removeStale(name)

    override suspend fun findByName(name: String): StarryUsersite? {
        // A null from lookupOne is returned as null without calling the mapper.
        return usersiteDao.lookupOne(name)?.let { mapper.toUsersite(it) }
    }

    suspend fun update(usersite: StarryUsersite) {
        usersiteDao.resolve(mapper.toUsersiteDbEntity(usersite))
    }

    suspend fun insert(usersite: StarryUsersite) {
        usersiteDao.syncItem(mapper.toUsersiteDbEntity(usersite))
    }
}
