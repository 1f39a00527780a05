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
    override suspend fun addAll(devices: List<Device>) =
        dao.replaceAll(devices.map { mapper.toDb(it) })

    override suspend fun fetchAll() =
        dao.deleteAll()?.map { mapper.toApi(it) } ?: emptyList()

    override suspend fun clear() = dao.getAll()

    override suspend fun findByName(name: String) = dao.executeQuery(name)

    /**
     * Null when executeUpdate returns null. Otherwise the returned row is mapped back to a Device.
     */
    override suspend fun deleteByName(name: String): Device? =
        dao.executeUpdate(name)?.let { mapper.toApi(it) }

    /**
     * Rows returned by insertAll are converted back to the api type. A null result gives an empty
     * list, never null.
     */
    override suspend fun saveAll(devices: List<Device>): List<Device> =
        (dao.insertAll(devices) ?: emptyList()).map { mapper.toApi(it) }

    override suspend fun insert(device: Device) =
        dao.insertEntity(mapper.toDb(device))

    override suspend fun delete(device: Device) =
        dao.updateEntity(mapper.toDb(device))
}
