package app.mapping

import app.cloud.model.DbRestriction
import app.cloud.model.RestrictionDetails
import com.norrovex.quasar.api.model.cloud.Restriction

/**
 * Maps the stored restriction plus its device and MAC lists to and from the API model.
 */
open class RestrictionMapper {

    /**
     * Schedule and flag fields come from the nested restriction row, while devices and
     * macAddresses come from the details wrapper.
     */
    fun toRestriction(dbEntity: RestrictionDetails): Restriction {
        val restriction = dbEntity.restriction
        return Restriction(
            cloudId = restriction.cloudId,
            name = restriction.name,
            startTimeMin = restriction.startTimeMin,
            endTimeMin = restriction.endTimeMin,
            enabled = restriction.isEnabled,
            type = restriction.type,
            sunday = restriction.isSunday,
            monday = restriction.isMonday,
            saturday = restriction.isSaturday,
            wednesday = restriction.isWednesday,
            thursday = restriction.isThursday,
            friday = restriction.isFriday,
            tuesday = restriction.isTuesday,
            googleSafeSearch = restriction.isGoogleSafeSearch,
            youtubeRestricted = restriction.isYoutubeRestricted,
            explicitContentFilter = restriction.isExplicitContentFilter,
            devices = dbEntity.devices,
            macAddresses = dbEntity.macAddresses
        )
    }

    /**
     * Builds an empty RestrictionDetails and fills it, so every field must be assigned before it
     * is returned.
     */
    fun toDbEntity(domainEntity: Restriction): RestrictionDetails {
        val restrictionDetails = RestrictionDetails()

        restrictionDetails.restriction = DbRestriction(
            cloudId = domainEntity.cloudId,
            name = domainEntity.name,
            startTimeMin = domainEntity.startTimeMin,
            endTimeMin = domainEntity.endTimeMin,
            isEnabled = domainEntity.enabled,
            type = domainEntity.type,
            isSunday = domainEntity.sunday,
            isMonday = domainEntity.monday,
            isSaturday = domainEntity.saturday,
            isWednesday = domainEntity.wednesday,
            isThursday = domainEntity.thursday,
            isFriday = domainEntity.friday,
            isTuesday = domainEntity.tuesday,
            isGoogleSafeSearch = domainEntity.googleSafeSearch,
            isYoutubeRestricted = domainEntity.youtubeRestricted,
            isExplicitContentFilter = domainEntity.explicitContentFilter


        )

        // devices is stored exactly as given.
        restrictionDetails.devices = domainEntity.devices
        // A null macAddresses is stored as an empty list, so null does not survive a round trip
        // and reads back as empty.
        restrictionDetails.macAddresses = domainEntity.macAddresses
            ?: emptyList()

        return restrictionDetails
    }
}
