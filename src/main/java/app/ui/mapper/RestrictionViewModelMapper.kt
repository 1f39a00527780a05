/*
 * Converts between the cloud restriction type and the editable restriction model. toViewModel
 * copies a restriction into the model, replacing null lists with empty ones and deriving the
 * always-block flag. buildUpdateParams compares an edited model with the current one and produces
 * the JSON fields for an update request. That request always carries the rule's id and the
 * account's user site id.
 */
package app.ui.mapper

import app.model3.RestrictionModel
import app.cloud.util.isFullyRestricted as isAlwaysBlocked
import app.device3.AccountSettings
import com.norrovex.quasar.api.model.cloud.Restriction
import com.norrovex.quasar.api.util.mapOfNotNullValues
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray

class RestrictionViewModelMapper(
    private val accountSettings: AccountSettings,
) {

    /**
     * Null MAC and service lists become empty lists, so buildUpdateParams later compares a list
     * rather than null.
     */
    suspend fun toViewModel(restriction: Restriction): RestrictionModel {
        return RestrictionModel(
            cloudId = restriction.cloudId,
            name = restriction.name,
            startTimeMin = restriction.startTimeMin,
            endTimeMin = restriction.endTimeMin,
            enabled = restriction.enabled,
            type = restriction.type,
            sunday = restriction.sunday,
            monday = restriction.monday,
            tuesday = restriction.tuesday,
            wednesday = restriction.wednesday,
            thursday = restriction.thursday,
            friday = restriction.friday,
            saturday = restriction.saturday,
            googleSafeSearch = restriction.googleSafeSearch,
            youtubeRestricted = restriction.youtubeRestricted,
            explicitContentFilter = restriction.explicitContentFilter,
            restrictedMacs = restriction.macAddresses.orEmpty(),
            restrictedServices = restriction.services ?: emptyList(),
            alwaysBlock = restriction.isAlwaysBlocked()
        )
    }

    // Only values that differ from the current model are sent; "always block" forces a zero time range and every day
    fun buildUpdateParams(current: RestrictionModel?,
                          updatedViewModel: RestrictionModel): Map<String, JsonElement> {
        // When current is null, every comparison is against null, so each field is sent. Unchanged
        // fields become null values and are dropped by mapOfNotNullValues. The alwaysBlock flag is
        // never sent as a key itself; it reaches the request only through the times and day flags.
        val alwaysBlock = updatedViewModel.alwaysBlock
        // Under always block, the times are fixed at 0 and skip the comparison. As a result,
        // start_time and end_time are sent even when the current times are already 0.
        val startTime = if (alwaysBlock) 0 else updatedViewModel.startTimeMin.takeIf {
            it != current?.startTimeMin
        }
        val endTime = if (alwaysBlock) 0 else updatedViewModel.endTimeMin.takeIf {
            it != current?.endTimeMin
        }
        // Day flags are forced to true before comparing. If current has monday false, always block
        // sends monday true, while days already true are left out.
        val sunday = alwaysBlock or updatedViewModel.sunday
        val monday = alwaysBlock or updatedViewModel.monday
        val tuesday = alwaysBlock or updatedViewModel.tuesday
        val wednesday = alwaysBlock or updatedViewModel.wednesday
        val thursday = alwaysBlock or updatedViewModel.thursday
        val friday = alwaysBlock or updatedViewModel.friday
        val saturday = alwaysBlock or updatedViewModel.saturday
        // The _id and usersite_id entries always have non-null values, so both appear in every
        // request.
        return mapOfNotNullValues(
            "_id" to JsonPrimitive(updatedViewModel.cloudId),
            "usersite_id" to JsonPrimitive(accountSettings.usersiteId),
            "name" to updatedViewModel.name.takeIf { it != current?.name }?.let { JsonPrimitive(it) },
            "start_time" to startTime?.let { JsonPrimitive(it) },
            "end_time" to endTime?.let { JsonPrimitive(it) },
            "enabled" to updatedViewModel.enabled.takeIf { it != current?.enabled }?.let { JsonPrimitive(it) },
            "type" to updatedViewModel.type.takeIf { it != current?.type }?.let { JsonPrimitive(it) },
            "sunday" to sunday.takeIf { it != current?.sunday }?.let { JsonPrimitive(it) },
            "monday" to monday.takeIf { it != current?.monday }?.let { JsonPrimitive(it) },
            "tuesday" to tuesday.takeIf { it != current?.tuesday }?.let { JsonPrimitive(it) },
            "wednesday" to wednesday.takeIf { it != current?.wednesday }?.let { JsonPrimitive(it) },
            "thursday" to thursday.takeIf { it != current?.thursday }?.let { JsonPrimitive(it) },
            "friday" to friday.takeIf { it != current?.friday }?.let { JsonPrimitive(it) },
            "saturday" to saturday.takeIf { it != current?.saturday }?.let { JsonPrimitive(it) },
            "google_safe_search" to updatedViewModel.googleSafeSearch.takeIf {
                it != current?.googleSafeSearch
            }?.let { JsonPrimitive(it) },
            "youtube_restricted" to updatedViewModel.youtubeRestricted.takeIf {
                it != current?.youtubeRestricted
            }?.let { JsonPrimitive(it) },
            "explicit_content_filter" to updatedViewModel.explicitContentFilter.takeIf {
                it != current?.explicitContentFilter
            }?.let { JsonPrimitive(it) },
            "macs" to updatedViewModel.restrictedMacs.takeIf {
                // Lists are compared with List equality, so the same addresses in a different
                // order count as a change and the whole list is sent again.
                it != current?.restrictedMacs
            }?.let { macs -> buildJsonArray { macs.forEach { add(JsonPrimitive(it)) } } },
            "services" to updatedViewModel.restrictedServices.takeIf {
                it != current?.restrictedServices
            }?.let { services -> buildJsonArray { services.forEach { add(JsonPrimitive(it)) } } },
        )
    }
}
