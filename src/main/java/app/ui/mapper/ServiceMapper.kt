/*
 * Maps cloud services to selectable rows and builds the JSON field map sent when a service is
 * updated. A row is selected when the service's cloudId is among the filter state's filters.
 */
package app.ui.mapper

import app.res.CardConstants
import app.device3.UserSettings
import app.ui.di.FilterState
import app.viewmodel.CustomServiceViewModel
import com.norrovex.quasar.api.model.cloud.Service
import com.norrovex.quasar.api.util.mapOfNotNullValues
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray

class ServiceMapper(
    private val userSettings: UserSettings,
    private val serviceProvider: FilterState
) {
    suspend fun mapService(service: Service): CustomServiceViewModel = CustomServiceViewModel(
        service.cloudId,
        service.name,
        CardConstants.service_icon,
        service.cloudId in serviceProvider.filters
    )

    fun buildUpdateParams(
        service: CustomServiceViewModel?,
        updatedViewModel: CustomServiceViewModel
    ): Map<String, Any?> {

        // The field map comes only from the updated model. user_id is null when no user id is set.
        // domains is a one-element JSON array holding the new name.
        return mapOfNotNullValues(
            "name" to JsonPrimitive(updatedViewModel.name),
            "user_id" to userSettings.userId?.let { JsonPrimitive(it) },
            "domains" to buildJsonArray {
                add(JsonPrimitive(updatedViewModel.name))
            }
        )
    }
}
