/*
 * Reuses DeviceAdapter, the delegate type the device list also takes, as the only delegate of a
 * stable-id screentime adapter.
 */
package app.providers

import app.factory2.DelegateAdapter
import app.factory2.DeviceAdapter

abstract class ScreentimeDeviceAdapterFactory {
    companion object {
        fun createScreentimeDeviceList(screentimeDeviceAdapter: DeviceAdapter) =
            DelegateAdapter(setOf(screentimeDeviceAdapter)).apply {
                setHasStableIds(true)
            }
    }
}
