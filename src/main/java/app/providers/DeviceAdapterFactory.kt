/*
 * Builds a device list adapter from a device delegate followed by a manual-input delegate, with
 * stable item ids turned on.
 */
package app.providers

import app.factory2.DelegateAdapter
import app.factory2.DeviceAdapter
import app.factory2.ManualInputAdapter

abstract class DeviceAdapterFactory {
    companion object {
        fun createDeviceList(
            deviceAdapter: DeviceAdapter,
            manualInputAdapter: ManualInputAdapter,
        ) = DelegateAdapter(listOf(deviceAdapter, manualInputAdapter)).apply {
            setHasStableIds(true)
        }
    }
}
