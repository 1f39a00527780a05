/*
 * Room entity for table devices, one row per cloudId.
 */
package app.cloud.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only the name-like and descriptive columns may be null, while mac, wireless and paused are
 * required.
 */
@Entity(tableName = "devices")
data class DbDevice (
        @PrimaryKey
        val cloudId: String,
        val mac: String,
        val name: String?,
        val hostname: String?,
        val wireless: Boolean,
        val manufacturer: String?,
        val category: String?,
        val categoryAuto: String?,
        val ipAddress: String?,
        val paused: Boolean
)
