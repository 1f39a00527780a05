package app.sync

import app.cloud.model.DbBaseService
import app.cloud.model.DbServiceDomain
import app.cloud.model.ServiceDetails

/**
 * Syncs cloud account data into local storage; subclasses supply the storage operations and this
 * class fixes their order.
 */
abstract class DeviceRepository {
    /** Deletes the service whose cloud_id is [cloudId]. */
    abstract suspend fun fetchDevice(cloudId: String)

    /** Deletes every service. */
    abstract suspend fun fetchAllDevices()

    protected abstract suspend fun updateAccount(service: DbBaseService)

    protected abstract suspend fun storeAccount(service: DbBaseService)

    /** Deletes the domains of the service [cloudId]. */
    protected abstract suspend fun loadDevicesFor(cloudId: String)

    protected abstract suspend fun replaceDevices(entries: List<DbServiceDomain>)

    /** Reads the services whose cloud_id is in [cloudIds]. */
    abstract suspend fun saveDevices(cloudIds: List<String>): List<ServiceDetails>

    /** Reads the service whose cloud_id is [cloudId], or null. */
    abstract suspend fun removeDevice(cloudId: String): ServiceDetails?

    /** Reads every service. */
    abstract suspend fun clearDevices(): List<ServiceDetails>

    suspend fun syncDevice(device: ServiceDetails) {
        updateAccount(device.service)
    }

    open suspend fun syncAccount(serviceDetails: ServiceDetails) {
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

    open suspend fun syncDevices(accountList: List<ServiceDetails>) {
        // Accounts are synced one at a time in list order; a failure stops the loop and later
        // accounts are not synced.
        for (account in accountList) {
            syncAccount(account)
        }
    }
}
