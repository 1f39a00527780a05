/*
 * Maps cloud Appointment objects to DAO rows with mapper.toDb on the way in, and back with
 * mapper.toApi on the way out. The DAO is the only state. Each BaseApi override forwards to the
 * matching AppointmentSource method, so both interfaces read and write the same rows.
 */
package app.account

import app.api.AppointmentSource
import app.api.BaseApi
import app.mapping.AppointmentMapper
import app.sync.UnitDataSource
import com.norrovex.quasar.api.model.cloud.Appointment

class AppointmentRepository(
    private val dao:    UnitDataSource,
    private val mapper: AppointmentMapper,
) : AppointmentSource, BaseApi {

    override suspend fun insert(appointment: Appointment) =
        dao.insert(mapper.toDb(appointment))

    override suspend fun delete(appointment: Appointment) =
        dao.delete(mapper.toDb(appointment))

    override suspend fun insertAll(appointments: List<Appointment>) =
        dao.replaceAll(appointments.map { mapper.toDb(it) })

    /**
     * If dao.getAll returns null, the result is an empty list rather than null, so callers never
     * have to null-check it.
     */
    override suspend fun getAll()                  = dao.getAll()?.map { mapper.toApi(it) } ?: emptyList()
    override suspend fun deleteAll()               = dao.deleteAll()
    override suspend fun deleteById(id: String)    = dao.deleteByCloudId(id)

    /**
     * Yields null when no row matches the cloud id; the mapper runs only on a found row.
     */
    override suspend fun getById(id: String) =
        dao.getByCloudId(id)?.let { mapper.toApi(it) }

    // As a BaseApi (the cached appointment source's local side): items are appointments, names cloud ids.
    override suspend fun addAll(items: List<*>) = insertAll(items.map { it as Appointment })
    /**
     * A null or non-Appointment item fails the cast with an exception before any DAO call is made.
     */
    override suspend fun save(item: Any?) = insert(item as Appointment)
    override suspend fun fetchAll() = getAll()
    override suspend fun clear() = deleteAll()
    override suspend fun remove(item: Any?) = delete(item as Appointment)
    override suspend fun findByName(name: String) = getById(name)
    override suspend fun deleteByName(name: String) = deleteById(name)
}
