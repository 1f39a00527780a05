/*
 * Keeps the user in a local store and a web repository, and publishes local updates and removals
 * on two state flows. Lookup prefers the web user, saving it locally, and falls back to the stored
 * one; search creates a user through the web.
 */
package app.account2

import app.api.UserApi
import app.api.service.LookupApi
import app.component.ComponentDescriptor
import app.connectivity.ConnectionResult
import app.logging.GlobalLogger
import app.repository.CloudRepository
import app.source.ModelSource
import app.store.ModelRepository
import com.norrovex.quasar.api.model.cloud.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class UserRepository(
    private val localRepository: UserApi,
    private val webRepository: CloudRepository,
    private val updateRelay: MutableStateFlow<User?>,
    private val deleteRelay: MutableStateFlow<User?>,
) : LookupApi, ModelRepository<User>, ModelSource<User> {
    /**
     * filterNotNull hides the relays' null values, so collectors wait for the first real user.
     */
    private val updateFlow by lazy { updateRelay.asStateFlow().filterNotNull() }
    private val deleteFlow by lazy { deleteRelay.asStateFlow().filterNotNull() }

    /**
     * A failed local write is logged and swallowed; the user is returned either way.
     */
    private suspend fun saveUser(user: User): User {
        run {
            try {
                localRepository.updateUser(user)
            } catch (e: Exception) {
                GlobalLogger.shared.error("Error saving user to the database.", e)
            }
        }
        return user;
    }

    // Falls back to the locally stored user when the web request fails.
    override suspend fun lookup(): User =
        try {
            (webRepository.getAll() as User).also { fetchedUser ->
                saveUser(fetchedUser)
            }
        } catch (e: Exception) {
            GlobalLogger.shared.error(
                "Failed to get user from the web",
                e
            )
            // first suspends until the local store emits; a value of the wrong type throws out of
            // lookup.
            localRepository.get().first() as User
        }


    // Only a successfully returned user is saved locally.
    @Suppress("UNCHECKED_CAST")
    override suspend fun search(fields: Map<*, *>): ConnectionResult {
        val creationPacket = webRepository.create(fields) as ComponentDescriptor<User?>
        val connectionResult = ConnectionResult.fromPriority(creationPacket.statusCode)
        // A null body or a non-Success result skips the save, but the result is returned in every
        // case.
        creationPacket.body()?.let { user ->
            if (connectionResult != ConnectionResult.Success) null else user
        }?.let { serializedUser ->
            saveUser(serializedUser)
        }
        return connectionResult
    }

    override suspend fun removeUser(user: User) {
        localRepository.clearStoredUser()
        deleteRelay.emit(user)
    }

    override suspend fun updateUser(user: User) {
        localRepository.updateUser(user)
        // Exceptions from the local write propagate and skip the emit; emitting a user equal to
        // the relay's current value notifies no collectors.
        updateRelay.emit(user)
    }

    override suspend fun save(data: User) = updateUser(data)

    override suspend fun delete(data: User) = removeUser(data)
}
