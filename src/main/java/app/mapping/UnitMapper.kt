/*
 * Copies a unit's cloud id, serial, secret and usersite id unchanged between the stored DbUnit and
 * the Unit domain model; only the type column is renamed, to typeName on the domain side.
 */
package app.mapping

import app.cloud.model.DbUnit
import com.norrovex.quasar.api.model.cloud.Unit

class UnitMapper {
    fun toUnit(dbEntity: DbUnit): Unit {
        return Unit(
            cloudId = dbEntity.cloudId,
            serial = dbEntity.serial,
            secret = dbEntity.secret,
            usersiteId = dbEntity.usersiteId,
            typeName = dbEntity.type
        )
    }
    fun toUnitDbEntity(domainEntity: Unit): DbUnit {
        return DbUnit(
            cloudId = domainEntity.cloudId,
            serial = domainEntity.serial,
            secret = domainEntity.secret,
            usersiteId = domainEntity.usersiteId,
            type = domainEntity.typeName
        )
    }
}
