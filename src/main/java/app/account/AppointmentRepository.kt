package app.account

import app.api.AppointmentSource
import app.mapping.AppointmentMapper
import app.sync.UnitDataSource
import com.norrovex.quasar.api.model.cloud.Appointment

class AppointmentRepository(
    private val dao:    UnitDataSource,
    private val mapper: AppointmentMapper,
) : AppointmentSource {

    override suspend fun insert(appointment: Appointment) =
        dao.insert(mapper.toDb(appointment))

    override suspend fun delete(appointment: Appointment) =
        dao.delete(mapper.toDb(appointment))

    /**
     * Passed to replaceAll, so each appointment is mapped to its stored form first. An empty input
     * list is handed on unchanged.
     */
    override suspend fun insertAll(appointments: List<Appointment>) =
        dao.replaceAll(appointments.map { mapper.toDb(it) })

    /**
     * A null result from the data source becomes an empty list, so callers never receive null.
     */
    override suspend fun getAll()                  = dao.getAll()?.map { mapper.toApi(it) } ?: emptyList()
    override suspend fun deleteAll()               = dao.deleteAll()
    override suspend fun deleteById(id: String)    = dao.deleteByCloudId(id)

    /**
     * Returns null when no row has this cloud id. The mapper runs only on a found row.
     */
    override suspend fun getById(id: String) =
        dao.getByCloudId(id)?.let { mapper.toApi(it) }
}
