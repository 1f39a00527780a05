/*
 * Reads and writes the account's usersite through the local service when the network scope is
 * local, and through the cloud service otherwise, using the isUsingLocal flag kept by
 * WebServiceRouter. In local mode the single usersite is fetched via sync. Local writes go through
 * createClient, which saves, waits a predicted save time, then re-reads to confirm. In cloud mode
 * the usersite id comes from AccountSettings, and a missing id or a missing usersite becomes an
 * InvalidUsersiteIdException.
 */
package app.factory

import app.cloudapi.CloudApi
import app.cloudapi.DiagnosticsApi
import app.component.ComponentDescriptor
import app.component.buildResponseException
import app.component.receiveBodyOrNull
import app.connectivity.NetworkSource
import app.device2.ProductLine
import app.flow.AppCoroutineScope
import app.repository.ClientWebRepository
import app.device3.AccountSettings
import app.unit.issues.AccountRegionProvider
import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite
import com.norrovex.quasar.exception.InvalidUsersiteIdException
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Splits between local api and cloud api-based usersites and determines the correct interface
 * implementation at the moment of the operation.
 */
class UsersiteRepository(
    localWebService: DiagnosticsApi,
    cloudWebService: CloudApi,
    networkSourceListener: NetworkSource,
    coroutineScope: AppCoroutineScope,
    private val accountSettings: AccountSettings,
    private val getUnitType: AccountRegionProvider
) : WebServiceRouter(
    localWebService,
    cloudWebService,
    networkSourceListener,
    coroutineScope
), ClientWebRepository {

    override suspend fun getAllClients(): Any {
        return if (isUsingLocal) {
            this.sync()
        } else {
            val usersiteId = accountSettings.getUsersiteId()
            // A null id skips the cloud call. A missing id and a null cloud result therefore both
            // fall into the null branch below, which reads the id again for the exception.
            val descriptor = usersiteId?.let { cloudWebService.getUsersite(it) }
            when (descriptor) {
                null -> throw InvalidUsersiteIdException(
                    UsersiteRepository::class,
                    accountSettings.getUsersiteId(),
                    "Can't get usersite from cloud api"
                )
                else -> descriptor
            }
        }
    }

    /**
     * Local updates ignore the id and go through createClient, which waits and re-reads after saving.
     */
    override suspend fun update(id: String, body: Map<*, *>): Any {
        return if (isUsingLocal) {
            return this.createClient(body)
        } else {
            @Suppress("UNCHECKED_CAST") cloudWebService.updateUsersite(id, body as Map<String, Any>)
        }
    }

    override suspend fun getAll(): Any {
        val response = if (isUsingLocal) {
            val descriptor = this.sync() as ComponentDescriptor<*>
            // A null body gives an empty list and a present one a list of one, so the local path
            // always returns a List with zero or one entries.
            val usersite = descriptor.receiveBodyOrNull() as StarryUsersite?
            val listOfUsersite = usersite?.let { listOf(it) }
            listOfUsersite ?: emptyList<StarryUsersite>()
        } else {
            cloudWebService.getUsersites()
        }
        return response
    }

    override suspend fun createClient(body: Map<*, *>): Any {
        // The write's return value is not inspected; success is judged only from the read-back
        // below.
        @Suppress("UNCHECKED_CAST") localWebService.updateUsersite(body as Map<String, Any?>)

        var predictedUsersiteSaveDelay = 300L

        // Example: on a TOTEM account, a body containing a dhcp_config key waits 6000 ms before
        // the read-back. Any other body, or any other region, waits 300 ms.
        if (getUnitType.getAccountRegion() == ProductLine.TOTEM && body.containsKey("dhcp_config")) {
            predictedUsersiteSaveDelay = 6000L
        }

        delay(predictedUsersiteSaveDelay)
        // The read-back result is cast to ComponentDescriptor, so a different type from
        // getUsersite throws ClassCastException.
        val response = localWebService.getUsersite() as ComponentDescriptor<*>

        val usersiteRawResponse = response.receiveBodyOrNull() as StarryUsersite?

        return if (response.isSuccess && usersiteRawResponse != null) {
            usersiteRawResponse
        } else {
            throw response.buildResponseException()
        }
    }

    // Create, delete and get by id keep the interface's unsupported defaults.
    override suspend fun create(map: Map<*, *>): Any? = suspendCoroutineUninterceptedOrReturn { ClientWebRepository.ClientWebRepositoryDefaults.create(this, map, it) }
    override suspend fun delete(str: String): Any? = suspendCoroutineUninterceptedOrReturn { ClientWebRepository.ClientWebRepositoryDefaults.delete(this, str, it) }
    override suspend fun get(str: String): Any? = suspendCoroutineUninterceptedOrReturn { ClientWebRepository.ClientWebRepositoryDefaults.get(this, str, it) }

    override suspend fun sync(): Any {
        return localWebService.getUsersite()
    }
}
