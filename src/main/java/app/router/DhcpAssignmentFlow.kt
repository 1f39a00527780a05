/*
 * Pairs the usersite's static DHCP assignments with the live device list, so each assignment shows
 * either with its matching device or as a bare MAC/IP entry. Each usersite emission becomes a
 * MAC-to-IP map, and transformLatest drops the old device subscription and starts a new one.
 * needToMatch is shared by onEach, map and the error fallback: it is reset for each device list,
 * and keys are removed as devices match. The keys left over become wrappers without a device.
 */
package app.router

import app.device.DeviceOverviewUseCase
import app.flow.onErrorEmitItem
import app.network.model.DhcpDeviceWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import tomahawk.router.UsersiteSyncController

class DhcpAssignmentFlow(
    private val usersiteSource: UsersiteSyncController,
    private val allDevicesSource: DeviceOverviewUseCase,
) {
    fun dhcpAssignments(): Flow<List<DhcpDeviceWrapper>> {
        // If two static assignments share a MAC, associate keeps the last IP, so the map holds
        // each MAC once.
        return usersiteSource.observeSync()
            .map { usersite ->
                // Map of mac addresses -> IP addresses so that we know which devices should be matched
                usersite.dhcpConfig.staticAssignments.associate { assignment ->
                    assignment.macAddress to assignment.ipAddress
                }
            }.transformLatest { dhcpAssignments ->
                var needToMatch = dhcpAssignments.toMutableMap()
                // emitAll collects the device flow until the next usersite map arrives and
                // transformLatest cancels it.
                emitAll(
                    // Each new device list starts again from the full set of assignments to match
                    allDevicesSource.observeDevicesWithStats().onEach {
                        needToMatch = dhcpAssignments.toMutableMap()
                    }.map { devices ->
                        val matched = devices
                            .filter { needToMatch.containsKey(it.device.mac) }
                            .onEach { needToMatch.remove(it.device.mac) }
                        // filter runs over the whole list before onEach removes keys, so two
                        // devices with the same MAC both match. Example: with assignments {A→1,
                        // B→2} and devices [A, C], the result is (device A, 1), then (B, 2) with
                        // no device.
                        matched.map { device ->
                            DhcpDeviceWrapper(
                                deviceWrapper = device,
                                dhcpMac = device.device.mac,
                                dhcpIpAddress = dhcpAssignments[device.device.mac],
                            )
                        }.toMutableList().apply {
                            // Unmatched entries follow the matched ones, in the order of the
                            // usersite assignments, because associate keeps insertion order.
                            for (entry in needToMatch) {
                                add(
                                    DhcpDeviceWrapper(
                                        dhcpMac = entry.key,
                                        dhcpIpAddress = entry.value
                                    )
                                )
                            }
                        }
                    }.onErrorEmitItem(
                        // On device error, display the devices we are supposed to have from usersite
                        itemGetter = {
                            needToMatch.map {
                                // needToMatch is used as it stands when the error arrives: the
                                // full map if no device list came yet, otherwise the keys the last
                                // list left unmatched.
                                DhcpDeviceWrapper(
                                    dhcpMac = it.key,
                                    dhcpIpAddress = it.value,
                                )
                            }
                        }
                    )
                )
            }
    }
}
