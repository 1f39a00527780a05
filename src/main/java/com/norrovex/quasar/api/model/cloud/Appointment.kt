package com.norrovex.quasar.api.model.cloud

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are required; JSON keys use the snake_case names given.
 */
@Serializable
data class Appointment(
	@SerialName("work_type")
	val workType: WorkType,
	@SerialName("service_appointment")
	val serviceAppointment: ServiceAppointment
) {
	/** Same as [serviceAppointment]: when and how the visit takes place. */
	val details: ServiceAppointment get() = serviceAppointment

	/** Same as [workType]. */
	val type: WorkType get() = workType
}
