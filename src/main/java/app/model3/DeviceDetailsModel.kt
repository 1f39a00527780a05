/*
 * Bundles what a device details screen shows for one device: identifiers, paused and wireless
 * flags, an app bar model, and nullable chart, status and screentime sections. The nested classes
 * are plain value holders with no behaviour, so a null section just carries no data for that part.
 */
package app.model3

data class DeviceDetailsModel(
        val cloudId: String,
        val mac: String,
        val formattedMac: String,
        val paused: Boolean,
        val wireless: Boolean,
        val appBarViewModel: DeviceDetailsAppBarViewModel,
        val hostName: String,
        val manufacturer: String,
        val ipAddress: String?,
        val chart: Chart?,
        val status: Status?,
        val screentime: Screentime?,
        ) {
    data class Chart(
            val data: ChartData?,
            val graphDescription: String?,
            val units: String
    )

    data class Status(
            val onlineState: String,
            val connection: String,
            val connectionUnits: String?,
            val connectionExtended: String,
            val currentUsage: String,
            val currentUsageUnits: String?,
            val totalUsage: String,
            val totalUsageUnits: String?
    )

    data class Screentime(
            val rulesAssignedText: String,
            val isCellClickable: Boolean
    )
}
