/*
 * Keeps the account's usersites in step between the web and the local store. get and
 * observeUserStatus read from the web through fromSupplier and save each result locally as it
 * arrives. changePassword touches only the local store, and updateUser goes through the shared
 * updateModel. The current usersite is chosen by accountSettings.usersiteId.
 */
package app.account2

import app.api.BaseApi
import app.api.service.TimedCache
import app.api.service.UserApi
import app.component.ComponentDescriptor
import app.component.buildResponseException
import app.component.receiveBodyOrNull
import app.connectivity.ConnectionResult
import app.device3.AccountSettings
import app.flow.fromSupplier
import app.network.model.UsersiteAction
import app.repository.ClientWebRepository
import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * The account's usersites: read and written on the web through [ClientWebRepository] (the router
 * on the LAN or the cloud, as it routes), kept in the local database through [BaseApi]. The
 * current usersite is the one whose id the account settings hold.
 */
class StarryUsersiteRepository(
    private val localRepository: BaseApi,
    private val webRepository: ClientWebRepository,
    repositoryCacheTime: TimedCache,
    private val accountSettings: AccountSettings,
) : BaseModelSource<StarryUsersite>(localRepository, webRepository, repositoryCacheTime), UserApi {

    /**
     * Applies the action to the stored usersites only: an update stores the usersite, a delete
     * removes the given one, or every stored usersite when none is given.
     */
    override suspend fun changePassword(data: UsersiteAction): Any? = when (data) {
        is UsersiteAction.Update -> localRepository.save(data.usersite)
        is UsersiteAction.Delete -> if (data.usersite != null) {
            // The stored usersite is matched by its cloudId.
            localRepository.deleteByName(data.usersite.cloudId)
        } else {
            localRepository.clear()
        }
    }

    /**
     * Reads the usersite with the credentials stored now and tells how the call went, the sign-in
     * outcomes (401, 403) singled out.
     */
    override suspend fun logout(): ConnectionResult =
        ConnectionResult.of((webRepository.sync() as ComponentDescriptor<*>).statusCode)

    /** The stored usersites, then the web list (which is stored too). */
    override fun observeUser(): Flow<List<StarryUsersite>> = observeAllModels()

    /** The stored copy of the current usersite, when there is one, then the web one. */
    override fun get(): Flow<StarryUsersite> = flow {
        // The flow is cold, so usersiteId is read each time the flow is collected. A null id skips
        // the lookup, and then nothing is emitted before the web value.
        val stored = accountSettings.usersiteId?.let { localRepository.findByName(it) as StarryUsersite? }
        if (stored != null) emit(stored)
        // The web flow saves what it emits, so the stored copy read above is refreshed for the
        // next collection.
        emitAll(observeUserStatus())
    }

    /**
     * The current usersite from the web, stored locally once received. A refused read ends the
     * flow with its HTTP error.
     */
    override fun observeUserStatus(): Flow<StarryUsersite> = fromSupplier {
        // The cast checks only the ComponentDescriptor class, because its type argument is erased.
        @Suppress("UNCHECKED_CAST")
        val response = webRepository.getAllClients() as ComponentDescriptor<StarryUsersite>
        // A missing body or an unsuccessful response both throw the exception built from the
        // response, so only a successful, non-null body reaches onEach.
        response.receiveBodyOrNull()?.takeIf { response.isSuccess } ?: throw response.buildResponseException()
    }.onEach { localRepository.save(it) }

    /**
     * Sends the changed fields of the current usersite to the web and stores the answer. On the LAN
     * the id is not used; without a stored id the cloud refuses the update.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun updateUser(data: Map<*, *>): Any? =
        updateModel(accountSettings.usersiteId.orEmpty(), data as Map<String, Any>)
}
