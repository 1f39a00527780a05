package app.providers

import app.factory2.DelegateAdapter
import app.factory2.ScreentimeDeviceAdapter

abstract class ScreentimeDeviceAdapterFactory {
    companion object {
        fun createScreentimeDeviceList(screentimeDeviceAdapter: ScreentimeDeviceAdapter) =
            DelegateAdapter(listOf(screentimeDeviceAdapter)).apply {
                // Each device item must supply a unique, unchanging id.
                setHasStableIds(true)
            }
    }
}
