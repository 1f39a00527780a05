/*
 * Room entity storing one equipment record per cloudId.
 */
package app.cloud.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only macAddress, event and scannedBy may be null.
 */
@Entity(tableName = "equipment")
data class DbEquipment (
        @PrimaryKey
        val cloudId: String,
        val userId: String,
        val created: Long,
        val type: String,
        val macAddress: String?,
        val event: String?,
        val scannedBy: String?
)
