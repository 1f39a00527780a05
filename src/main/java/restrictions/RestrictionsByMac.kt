/*
 * Narrows the remote restriction stream to the restrictions that have at least one device whose
 * MAC equals the given one.
 */
package restrictions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.network.model.RestrictionWithDevicesWrapper

class RestrictionsByMac(
    private val getRestrictionsWithDevices: GetRestrictionsWithDevices
){
    fun flowForMac(mac: String): Flow<List<RestrictionWithDevicesWrapper>> {
        return getRestrictionsWithDevices.observeWithDevices().map { list ->
            list.filter { it.devices.any { device -> device.device.mac == mac } }
        }
    }
}
