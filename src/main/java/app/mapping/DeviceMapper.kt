/*
 * Copies device records between the stored row and the cloud API model one field at a time, with
 * no conversion. toDevice and toDbEntity list the same ten fields in the same order, so a round
 * trip gives back the same values. A field added to either model has to be added to both methods.
 */
package app.mapping

import app.cloud.model.DbDevice
import com.norrovex.quasar.api.model.cloud.Device

class DeviceMapper {

    fun toDevice(dbEntity: DbDevice): Device {
        return Device(
            cloudId = dbEntity.cloudId,
            mac = dbEntity.mac,
            name = dbEntity.name,
            hostname = dbEntity.hostname,
            wireless = dbEntity.wireless,
            manufacturer = dbEntity.manufacturer,
            category = dbEntity.category,
            categoryAuto = dbEntity.categoryAuto,
            ipAddress = dbEntity.ipAddress,
            paused = dbEntity.paused
        )
    }

    fun toDbEntity(domainEntity: Device): DbDevice {
        return DbDevice(
            cloudId = domainEntity.cloudId,
            mac = domainEntity.mac,
            name = domainEntity.name,
            hostname = domainEntity.hostname,
            wireless = domainEntity.wireless,
            manufacturer = domainEntity.manufacturer,
            category = domainEntity.category,
            categoryAuto = domainEntity.categoryAuto,
            ipAddress = domainEntity.ipAddress,
            paused = domainEntity.paused
        )
    }
}
