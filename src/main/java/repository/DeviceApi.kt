package repository

import app.mapping.DeviceMapper
import app.network.model.DeviceWrapper
import app.sync.CpeConfigRepository

/**
 * Reads the locally stored devices of a screen-time rule by their MAC addresses; the devices come
 * without stats.
 */
class DeviceApi(
    private val deviceDao: CpeConfigRepository,
    private val deviceMapper: DeviceMapper
) {
    /** The stored devices whose MAC is in [macs] (CpeConfigRepository.insertAll reads them). */
    suspend fun batchUpdate(macs: List<String>): List<DeviceWrapper> =
        deviceDao.insertAll(macs).map { DeviceWrapper(deviceMapper.toDevice(it), null) }
}
