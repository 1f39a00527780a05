/*
 * Converts between the stored ServiceDetails, which holds a DbBaseService record and its entries
 * side by side, and the flat Service domain model, copying each field by name in both directions.
 */
package app.mapping

import app.cloud.model.DbBaseService
import app.cloud.model.ServiceDetails
import com.norrovex.quasar.api.model.cloud.Service

class ServiceMapper {
    /**
     * Scalar fields are read from the nested service record, and only entries from the outer
     * holder.
     */
    fun toService(dbEntity: ServiceDetails): Service {
        val dbService = dbEntity.service
        return Service(
            cloudId = dbService.cloudId,
            name = dbService.name,
            description = dbService.description,
            icon = dbService.icon,
            userId = dbService.userId,
            entries = dbEntity.entries
        )
    }

    fun toServiceDbEntity(domainEntity: Service): ServiceDetails {
        val dbEntity = ServiceDetails()
        dbEntity.service = DbBaseService(
            cloudId = domainEntity.cloudId,
            name = domainEntity.name,
            description = domainEntity.description,
            icon = domainEntity.icon,
            userId = domainEntity.userId
        )
        dbEntity.entries = domainEntity.entries
        return dbEntity
    }
}
