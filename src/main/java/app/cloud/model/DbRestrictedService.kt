/*
 * Maps each serviceId, unique as primary key, to one restrictionId.
 */
package app.cloud.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "restricted_entries")
data class DbRestrictedService (
        @PrimaryKey
        val serviceId: String,
        val restrictionId: String
)
