/*
 * Maps the RemoteStore get, delete and update calls, each keyed by serial number, onto a single
 * DeviceApi with no local/cloud routing.
 */
package app.factory

import app.cloudapi.DeviceApi
import app.repository.RemoteStore

/**
 * Repository for CPE config files.
 */
class CpeConfigRepository(private val cpeConfigApi: DeviceApi) : RemoteStore {

    override suspend fun get(serialNumber: String): Any {
        return cpeConfigApi.getCachedBySerial(serialNumber, true)
    }

    override suspend fun delete(serialNumber: String): Any {
        return cpeConfigApi.getBySerial(serialNumber, true)
    }

    override suspend fun update(serialNumber: String, data: Map<*, *>) {
        // The cast is unchecked, so values that are not JsonElement are not caught here.
        @Suppress("UNCHECKED_CAST") cpeConfigApi.updateDevice(serialNumber, data as Map<String, kotlinx.serialization.json.JsonElement>)
    }
}
