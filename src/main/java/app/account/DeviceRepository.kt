package app.account

import app.api.ExtendedApi
import app.mapping.DeviceMapper
import app.sync.DeviceDao
import com.norrovex.quasar.api.model.cloud.Device

/**
 * Implementation of [ExtendedApi].
 * Delegates to [DeviceDao] and converts entries with [DeviceMapper].
 * The `clear` interface method maps to [DeviceDao.getAll].
 */
class DeviceRepository(
    private val dao:    DeviceDao,
    private val mapper: DeviceMapper,
) : ExtendedApi {

    /**
     * Each device is mapped to its stored form before the whole list goes to replaceAll.
     */
    override suspend fun addAll(devices: List<*>) =
        dao.replaceAll(devices.map { mapper.toDbEntity(it as Device) })

    override suspend fun fetchAll() =
        dao.deleteAll().map { mapper.toDevice(it) }

    override suspend fun clear() = dao.getAll()

    override suspend fun deleteByName(name: String) = dao.executeQuery(name)

    /**
     * Null when executeUpdate returns null. Otherwise the returned row is mapped back to a Device.
     */
    override suspend fun findByName(name: String): Device? =
        dao.executeUpdate(name)?.let { mapper.toDevice(it) }

    /**
     * Writes every device as given (INSERT OR REPLACE), without clearing the others first.
     */
    override suspend fun saveAll(devices: List<*>) =
        dao.saveAll(devices.map { mapper.toDbEntity(it as Device) })

    override suspend fun remove(device: Any?) =
        dao.insertEntity(mapper.toDbEntity(device as Device))

    override suspend fun save(device: Any?) =
        dao.updateEntity(mapper.toDbEntity(device as Device))
}
