/*
 * Appointment categories with their cloud names, used for serialization and for case-insensitive
 * lookup by name.
 */
package com.norrovex.quasar.api.model.cloud

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AppointmentCategory(val cloudName: String) {
	@SerialName("ServiceInstallation")
	SERVICE_INSTALLATION("ServiceInstallation"),

	@SerialName("ServiceVisit")
	SERVICE_VISIT("ServiceVisit");

	companion object {
		/**
		 * A null or unknown name gives null; "servicevisit" matches SERVICE_VISIT.
		 */
		fun fromCloudName(name: String?): AppointmentCategory? =
			entries.firstOrNull { name.equals(it.cloudName, ignoreCase = true) }
	}
}
