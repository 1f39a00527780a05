/*
 * Unit of an appointment's duration, serialized as "Minutes" or "Hours".
 */
package com.norrovex.quasar.api.model.cloud

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AppointmentDurationType {
	@SerialName("Minutes")
	MINUTES,

	@SerialName("Hours")
	HOURS
}
