/*
 * Suspending operations on stored appointments: one at a time, by id, or all at once. getById
 * returns a nullable Appointment.
 */
package app.api

import com.norrovex.quasar.api.model.cloud.Appointment

/**
 * The appointments stored on the device.
 */
interface AppointmentSource {
    suspend fun insert(appointment: Appointment)
    suspend fun delete(appointment: Appointment)
    suspend fun insertAll(appointments: List<Appointment>)
    suspend fun getAll(): List<Appointment>
    suspend fun deleteAll()
    suspend fun deleteById(id: String)
    suspend fun getById(id: String): Appointment?
}
