/*
 * Holds a device's identifiers, name and optional category for editing.
 */
package app.model3

import app.category.DeviceCategory

data class EditDeviceModel(
        val cloudId: String,
        val mac: String,
        val name: String,
        val category: DeviceCategory?,
       )
