/*
 * Serializable account data: an optional token and the user, plus lists of usersites, units,
 * restrictions, devices and services that default to empty when absent.
 */
package com.norrovex.quasar.api.model.cloud

import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite
import kotlinx.serialization.Serializable

@Serializable
data class Account(
	val token: String? = null,
	val user: User,
	val usersites: List<StarryUsersite> = listOf(),
	val units: List<Unit> = listOf(),
	val restrictions: List<Restriction> = listOf(),
	val devices: List<Device> = listOf(),
	val services: List<Service> = listOf()
)
