/*
 * Converts a restriction between the API model and RestrictionDetails, which pairs a DbRestriction
 * row with a device list and a MAC address list. Reading merges the row's name, time range in
 * minutes, weekday flags and content-filter flags with both lists into one Restriction. Writing
 * splits them apart again. The class is open, so subclasses may extend it.
 */
package app.mapping

import app.cloud.model.DbRestriction
import app.cloud.model.RestrictionDetails
import com.norrovex.quasar.api.model.cloud.Restriction

open class RestrictionMapper {

    fun toRestriction(dbEntity: RestrictionDetails): Restriction {
        // Every scalar field comes from the nested row; only devices and macAddresses are read
        // from the wrapper itself.
        val restriction = dbEntity.restriction
        return Restriction(
            cloudId = restriction.cloudId,
            name = restriction.name,
            startTimeMin = restriction.startTimeMin,
            endTimeMin = restriction.endTimeMin,
            enabled = restriction.enabled,
            type = restriction.type,
            sunday = restriction.sunday,
            monday = restriction.monday,
            saturday = restriction.saturday,
            wednesday = restriction.wednesday,
            thursday = restriction.thursday,
            friday = restriction.friday,
            tuesday = restriction.tuesday,
            googleSafeSearch = restriction.googleSafeSearch,
            youtubeRestricted = restriction.youtubeRestricted,
            explicitContentFilter = restriction.explicitContentFilter,
            devices = dbEntity.devices,
            macAddresses = dbEntity.macAddresses
        )
    }

    fun toRestrictionDbEntity(domainEntity: Restriction): RestrictionDetails {
        // Created with its no-argument constructor and then filled by assignment, so the row and
        // both lists are set before it is returned.
        val restrictionDetails = RestrictionDetails()

        restrictionDetails.restriction = DbRestriction(
            cloudId = domainEntity.cloudId,
            name = domainEntity.name,
            startTimeMin = domainEntity.startTimeMin,
            endTimeMin = domainEntity.endTimeMin,
            enabled = domainEntity.enabled,
            type = domainEntity.type,
            sunday = domainEntity.sunday,
            monday = domainEntity.monday,
            saturday = domainEntity.saturday,
            wednesday = domainEntity.wednesday,
            thursday = domainEntity.thursday,
            friday = domainEntity.friday,
            tuesday = domainEntity.tuesday,
            googleSafeSearch = domainEntity.googleSafeSearch,
            youtubeRestricted = domainEntity.youtubeRestricted,
            explicitContentFilter = domainEntity.explicitContentFilter


        )

        // Devices are assigned exactly as given; unlike the MAC list, they get no empty-list
        // default.
        restrictionDetails.devices = domainEntity.devices
        // A null MAC list on the model is stored as an empty list, so toRestriction reads it back
        // as empty, not null.
        restrictionDetails.macAddresses = domainEntity.macAddresses
            ?: emptyList()

        return restrictionDetails
    }
}
