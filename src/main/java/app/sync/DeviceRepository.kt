package app.sync

import app.cloud.model.DbBaseService
import app.cloud.model.DbDevice
import app.cloud.model.DbServiceDomain
import app.cloud.model.ServiceDetails

/**
 * Syncs cloud account data into local storage; subclasses supply the storage operations and this
 * class fixes their order.
 */
abstract class DeviceRepository {
    abstract suspend fun fetchDevice(cloudId: String): DbDevice?

    abstract suspend fun fetchAllDevices(): List<DbDevice?>?

    protected abstract suspend fun updateAccount(service: DbBaseService?)

    protected abstract suspend fun storeAccount(service: DbBaseService?)

    protected abstract suspend fun loadDevicesFor(cloudId: String?)

    protected abstract suspend fun replaceDevices(entries: List<DbServiceDomain>)

    abstract suspend fun saveDevices(devices: List<DbDevice>)

    abstract suspend fun removeDevice(cloudId: String?)

    abstract suspend fun clearDevices()

    suspend fun syncDevice(device: ServiceDetails) {
        updateAccount(device.service)
    }

    suspend fun syncAccount(serviceDetails: ServiceDetails) {
        // Read once so the stored account and every device row built below share the same cloudId.
        val cloudId: String = serviceDetails.service.cloudId
        storeAccount(serviceDetails.service)
        // Runs after storeAccount so the account exists before its devices are loaded.
        loadDevicesFor(cloudId)
        val devices = ArrayList<DbServiceDomain>()
        for (deviceMap in serviceDetails.entries) {
            // Each entry becomes one row tagged with the owning account's cloudId; an account with
            // no entries passes an empty list to replaceDevices.
            devices.add(DbServiceDomain(cloudId, deviceMap))
        }
        replaceDevices(devices)
    }

    suspend fun syncDevices(accountList: List<ServiceDetails>) {
        // Accounts are synced one at a time in list order; a failure stops the loop and later
        // accounts are not synced.
        for (account in accountList) {
            syncAccount(account)
        }
    }
}
