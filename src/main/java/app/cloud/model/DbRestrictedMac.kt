/*
 * Maps each MAC, unique as primary key, to one restrictionId.
 */
package app.cloud.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "restricted_macs")
data class DbRestrictedMac (
        @PrimaryKey
        val mac: String,
        val restrictionId: String
)
