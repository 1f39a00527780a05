package app.account

import app.api.BulkApi
import app.mapping.ServiceMapper
import app.sync.DeviceRepository
import com.norrovex.quasar.api.model.cloud.Service

/**
 * Implementation of [BulkApi] that
 * uses the database for data persistence.
 * @param dao the Dao for service
 * entities.
 */
class ServiceRepository(
    private val dao: DeviceRepository,
    private val mapper: ServiceMapper
) : BulkApi {

    override suspend fun addAll(services: List<*>) {
        dao.syncDevices(services.map { mapper.toServiceDbEntity(it as Service) })
    }

    override suspend fun save(service: Any?) = insert(service as Service)

    override suspend fun fetchAll(): List<Service> {
        // A null result from clearDevices becomes an empty list rather than null.
        return dao.clearDevices().map { mapper.toService(it) }
    }

    override suspend fun clear() {
        dao.fetchAllDevices()
    }

    /**
     * remove delegates to update, so it goes through syncDevice; save goes through syncAccount
     * instead.
     */
    override suspend fun remove(service: Any?) = update(service as Service)

    override suspend fun deleteByName(name: String) = dao.fetchDevice(name)

    override suspend fun findByName(name: String): Service? {
        // Null from removeDevice passes through as null; otherwise the entity is mapped to a
        // Service.
        return dao.removeDevice(name)?.let { mapper.toService(it) }
    }

    override suspend fun updateAll(services: List<*>): List<Service> {
        // saveDevices reads the stored services of the given cloud ids; the entities it returns
        // are mapped back.
        return dao.saveDevices(services.map { (it as Service).cloudId })
            .map { mapper.toService(it) }
    }

    suspend fun update(service: Service) {
        dao.syncDevice(mapper.toServiceDbEntity(service))
    }

    suspend fun insert(service: Service) {
        dao.syncAccount(mapper.toServiceDbEntity(service))
    }
}
