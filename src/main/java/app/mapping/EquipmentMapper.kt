/*
 * Maps equipment records between the stored row and the API model. Only the created timestamp
 * changes form: it is epoch milliseconds on the row and a kotlinx Instant on the model.
 */
package app.mapping

import app.cloud.model.DbEquipment
import com.norrovex.quasar.api.model.cloud.Equipment

class EquipmentMapper {

    fun toEquipment(dbEntity: DbEquipment): Equipment {
        return Equipment(
            cloudId = dbEntity.cloudId,
            userId = dbEntity.userId,
            created = kotlinx.datetime.Instant.fromEpochMilliseconds(dbEntity.created),
            type = dbEntity.type,
            macAddress = dbEntity.macAddress,
            event = dbEntity.event,
            scannedBy = dbEntity.scannedBy
        )
    }

    fun toDbEntity(domainEntity: Equipment): DbEquipment {
        // created is cut to whole milliseconds, so an Instant with nanosecond detail does not
        // survive a round trip exactly.
        return DbEquipment(
            cloudId = domainEntity.cloudId,
            userId = domainEntity.userId,
            created = domainEntity.created.toEpochMilliseconds(),
            type = domainEntity.type,
            macAddress = domainEntity.macAddress,
            event = domainEntity.event,
            scannedBy= domainEntity.scannedBy
        )
    }
}
