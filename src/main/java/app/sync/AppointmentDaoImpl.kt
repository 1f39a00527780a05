package app.sync

import m4.e_2
import m4.n_2
import app.cloud.model.DbAppointment
import s4.a_2
import s4.l_2
import u4.d_2

/**
 * Room-style DAO for the appointments table. Writes open a writable connection and reads open a
 * read-only one, through a_2.d.
 */
class AppointmentDaoImpl(
    private val database: n_2
) : AppointmentRoomDao() {

    private val insertAdapter = AppointmentInsertAdapter()
    private val deleteAdapter = AppointmentDeleteAdapter()
    private val updateAdapter = AppointmentUpdateAdapter()

    override suspend fun insert(entity: DbAppointment) {
        // The same flag pair (false, true) is used for every write in this class, and (true,
        // false) for every read.
        a_2.d(database, false, true) { connection ->
            insertAdapter.d(connection, entity)
        }
    }

    override suspend fun insertAll(entities: List<DbAppointment>) {
        a_2.d(database, false, true) { connection ->
            insertAdapter.c(connection, entities)
        }
    }

    override suspend fun delete(entity: DbAppointment) {
        a_2.d(database, false, true) { connection ->
            deleteAdapter.c(connection, entity)
        }
    }

    /**
     * Deletes by primary key; a missing id changes no rows and raises no error.
     */
    override suspend fun deleteByCloudId(cloudId: String) {
        a_2.d(database, false, true) { connection ->
            val stmt = connection.a(
                "DELETE FROM appointments WHERE id = ?"
            )
            // The finally block closes the statement even when binding or stepping throws.
            try {
                stmt.o(1, cloudId)
                stmt.q()
            } finally {
                stmt.close()
            }
        }
    }

    /**
     * Clears every row, but stays inside the same connection wrapper as the other writes.
     */
    override suspend fun deleteAll() {
        a_2.d(database, false, true) { connection ->
            val stmt = connection.a(
                "DELETE FROM appointments"
            )
            try {
                stmt.q()
            } finally {
                stmt.close()
            }
        }
    }

    override suspend fun getAll(): List<DbAppointment> {
        return a_2.d(
            database,
            true,
            false
        ) { connection ->
            val stmt = connection.a(
                "SELECT * FROM appointments"
            )
            // Column indexes are looked up by name once, before the row loop, so the column order
            // of SELECT * does not matter.
            try {
                val serviceAppointmentId = l_2.d(
                    stmt,
                    "id"
                )

                val arrivalWindowStart = l_2.d(
                    stmt,
                    "arrival_window_start"
                )

                val arrivalWindowEnd = l_2.d(
                    stmt,
                    "arrival_window_end"
                )

                val category = l_2.d(
                    stmt,
                    "category"
                )

                val name = l_2.d(
                    stmt,
                    "name"
                )

                val estimatedDuration = l_2.d(
                    stmt,
                    "estimated_duration"
                )

                val durationType = l_2.d(
                    stmt,
                    "duration_type"
                )

                val timezone = l_2.d(
                    stmt,
                    "timezone"
                )

                val scheduledStart = l_2.d(
                    stmt,
                    "scheduled_start"
                )

                val scheduledEnd = l_2.d(
                    stmt,
                    "scheduled_end"
                )

                val result = arrayListOf<DbAppointment>()
                // Each q() call moves to the next row and returns false once the rows run out, so
                // an empty table gives an empty list.
                while (stmt.q()) {
                    // id and category are read without a null check, so the schema must keep them
                    // non-null. Every other column maps SQL NULL to a Kotlin null.
                    result += DbAppointment(
                        serviceAppointmentId =
                            stmt.p(serviceAppointmentId),
                        arrivalWindowStart =
                            if (stmt.isNull(arrivalWindowStart)) {
                                null
                            } else {
                                stmt.getLong(arrivalWindowStart)
                            },
                        arrivalWindowEnd =
                            if (stmt.isNull(arrivalWindowEnd)) {
                                null
                            } else {
                                stmt.getLong(arrivalWindowEnd)
                            },
                        category =
                            stmt.getLong(category).toInt(),
                        name =
                            if (stmt.isNull(name)) {
                                null
                            } else {
                                stmt.p(name)
                            },
                        estimatedDuration =
                            if (stmt.isNull(estimatedDuration)) {
                                null
                            } else {
                                stmt.getLong(estimatedDuration)
                            },
                        durationType =
                            if (stmt.isNull(durationType)) {
                                null
                            } else {
                                stmt.getLong(durationType)
                                    .toInt()
                            },
                        timezone =
                            if (stmt.isNull(timezone)) {
                                null
                            } else {
                                stmt.p(timezone)
                            },
                        scheduledStart =
                            if (stmt.isNull(scheduledStart)) {
                                null
                            } else {
                                stmt.getLong(scheduledStart)
                            },
                        scheduledEnd =
                            if (stmt.isNull(scheduledEnd)) {
                                null
                            } else {
                                stmt.getLong(scheduledEnd)
                            }
                    )
                }

                return@d result
            } finally {
                stmt.close()
            }
        }
    }

    override suspend fun getByCloudId(cloudId: String): DbAppointment? {
        return a_2.d(
            database,
            true,
            false
        ) { connection ->
            val stmt = connection.a(
                "SELECT * FROM appointments WHERE id = ?"
            )
            try {
                // The id is bound before stepping, because the query needs it to select the row.
                stmt.o(1, cloudId)

                val serviceAppointmentId = l_2.d(
                    stmt,
                    "id"
                )

                val arrivalWindowStart = l_2.d(
                    stmt,
                    "arrival_window_start"
                )

                val arrivalWindowEnd = l_2.d(
                    stmt,
                    "arrival_window_end"
                )

                val category = l_2.d(
                    stmt,
                    "category"
                )

                val name = l_2.d(
                    stmt,
                    "name"
                )

                val estimatedDuration = l_2.d(
                    stmt,
                    "estimated_duration"
                )

                val durationType = l_2.d(
                    stmt,
                    "duration_type"
                )

                val timezone = l_2.d(
                    stmt,
                    "timezone"
                )

                val scheduledStart = l_2.d(
                    stmt,
                    "scheduled_start"
                )

                val scheduledEnd = l_2.d(
                    stmt,
                    "scheduled_end"
                )

                // No matching row gives null instead of throwing. Because id is the key, at most
                // one row is expected and only the first row is read.
                if (!stmt.q()) {
                    return@d null
                }

                return@d DbAppointment(
                    serviceAppointmentId =
                        stmt.p(serviceAppointmentId),
                    arrivalWindowStart =
                        if (stmt.isNull(arrivalWindowStart)) {
                            null
                        } else {
                            stmt.getLong(arrivalWindowStart)
                        },
                    arrivalWindowEnd =
                        if (stmt.isNull(arrivalWindowEnd)) {
                            null
                        } else {
                            stmt.getLong(arrivalWindowEnd)
                        },
                    category =
                        stmt.getLong(category).toInt(),
                    name =
                        if (stmt.isNull(name)) {
                            null
                        } else {
                            stmt.p(name)
                        },
                    estimatedDuration =
                        if (stmt.isNull(estimatedDuration)) {
                            null
                        } else {
                            stmt.getLong(estimatedDuration)
                        },
                    durationType =
                        if (stmt.isNull(durationType)) {
                            null
                        } else {
                            stmt.getLong(durationType)
                                .toInt()
                        },
                    timezone =
                        if (stmt.isNull(timezone)) {
                            null
                        } else {
                            stmt.p(timezone)
                        },
                    scheduledStart =
                        if (stmt.isNull(scheduledStart)) {
                            null
                        } else {
                            stmt.getLong(scheduledStart)
                        },
                    scheduledEnd =
                        if (stmt.isNull(scheduledEnd)) {
                            null
                        } else {
                            stmt.getLong(scheduledEnd)
                        }
                )
            } finally {
                stmt.close()
            }
        }
    }

    /**
     * a_2.c wraps the base deleteAll plus insertAll in a single transaction. A reader then never
     * sees an empty table halfway through, and a failure rolls back both steps.
     */
    override suspend fun replaceAll(list: List<DbAppointment>) =
        a_2.c(database) {
            super.replaceAll(list)
        }

    /**
     * INSERT OR REPLACE overwrites an existing row with the same id, so inserting an appointment
     * twice leaves one row.
     */
    private class AppointmentInsertAdapter : e_2<DbAppointment>() {
        override fun b(): String =
            "INSERT OR REPLACE INTO `appointments` (`id`,`arrival_window_start`,`arrival_window_end`,`category`,`name`,`estimated_duration`,`duration_type`,`timezone`,`scheduled_start`,`scheduled_end`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        override fun a(
            statement: d_2,
            entity: DbAppointment
        ) {
            // Binding indexes are 1-based and must follow the column order in the SQL above: id=1
            // through scheduled_end=10.
            statement.o(
                1,
                entity.serviceAppointmentId
            )

            val arrivalWindowStart =
                entity.arrivalWindowStart
            // Each nullable field binds SQL NULL through n(index); a non-null value is bound with
            // the typed setter instead.
            if (arrivalWindowStart == null) {
                statement.n(2)
            } else {
                statement.g(
                    2,
                    arrivalWindowStart
                )
            }

            val arrivalWindowEnd =
                entity.arrivalWindowEnd
            if (arrivalWindowEnd == null) {
                statement.n(3)
            } else {
                statement.g(
                    3,
                    arrivalWindowEnd
                )
            }

            // category is not nullable, so it is always bound as a value.
            statement.g(
                4,
                entity.category.toLong()
            )

            val name = entity.name
            if (name == null) {
                statement.n(5)
            } else {
                statement.o(
                    5,
                    name
                )
            }

            val estimatedDuration =
                entity.estimatedDuration
            if (estimatedDuration == null) {
                statement.n(6)
            } else {
                statement.g(
                    6,
                    estimatedDuration
                )
            }

            val durationType =
                entity.durationType
            if (durationType == null) {
                statement.n(7)
            } else {
                statement.g(
                    7,
                    durationType.toLong()
                )
            }

            val timezone = entity.timezone
            if (timezone == null) {
                statement.n(8)
            } else {
                statement.o(
                    8,
                    timezone
                )
            }

            val scheduledStart =
                entity.scheduledStart
            if (scheduledStart == null) {
                statement.n(9)
            } else {
                statement.g(
                    9,
                    scheduledStart
                )
            }

            val scheduledEnd =
                entity.scheduledEnd
            if (scheduledEnd == null) {
                statement.n(10)
            } else {
                statement.g(
                    10,
                    scheduledEnd
                )
            }
        }
    }

    /**
     * Deletes match on id alone; the other fields of the entity are ignored.
     */
    private class AppointmentDeleteAdapter : m4.d_2<DbAppointment>() {
        override fun b(): String =
            "DELETE FROM `appointments` WHERE `id` = ?"

        override fun a(
            statement: d_2,
            entity: DbAppointment
        ) {
            statement.o(
                1,
                entity.serviceAppointmentId
            )
        }
    }

    /**
     * Binds eleven parameters: 1–10 are the new values and 11 is the id in the WHERE clause. OR
     * REPLACE resolves a clash if the new id hits an existing row.
     */
    private class AppointmentUpdateAdapter : m4.d_2<DbAppointment>() {
        override fun b(): String =
            "UPDATE OR REPLACE `appointments` SET `id` = ?,`arrival_window_start` = ?,`arrival_window_end` = ?,`category` = ?,`name` = ?,`estimated_duration` = ?,`duration_type` = ?,`timezone` = ?,`scheduled_start` = ?,`scheduled_end` = ? WHERE `id` = ?"

        override fun a(
            statement: d_2,
            entity: DbAppointment
        ) {
            statement.o(
                1,
                entity.serviceAppointmentId
            )

            val arrivalWindowStart =
                entity.arrivalWindowStart
            if (arrivalWindowStart == null) {
                statement.n(2)
            } else {
                statement.g(
                    2,
                    arrivalWindowStart
                )
            }

            val arrivalWindowEnd =
                entity.arrivalWindowEnd
            if (arrivalWindowEnd == null) {
                statement.n(3)
            } else {
                statement.g(
                    3,
                    arrivalWindowEnd
                )
            }

            statement.g(
                4,
                entity.category.toLong()
            )

            val name = entity.name
            if (name == null) {
                statement.n(5)
            } else {
                statement.o(
                    5,
                    name
                )
            }

            val estimatedDuration =
                entity.estimatedDuration
            if (estimatedDuration == null) {
                statement.n(6)
            } else {
                statement.g(
                    6,
                    estimatedDuration
                )
            }

            val durationType =
                entity.durationType
            if (durationType == null) {
                statement.n(7)
            } else {
                statement.g(
                    7,
                    durationType.toLong()
                )
            }

            val timezone = entity.timezone
            if (timezone == null) {
                statement.n(8)
            } else {
                statement.o(
                    8,
                    timezone
                )
            }

            val scheduledStart =
                entity.scheduledStart
            if (scheduledStart == null) {
                statement.n(9)
            } else {
                statement.g(
                    9,
                    scheduledStart
                )
            }

            val scheduledEnd =
                entity.scheduledEnd
            if (scheduledEnd == null) {
                statement.n(10)
            } else {
                statement.g(
                    10,
                    scheduledEnd
                )
            }

            // The WHERE uses the same id as parameter 1, so this update never moves a row to a
            // different id.
            statement.o(
                11,
                entity.serviceAppointmentId
            )
        }
    }

    companion object {

        /**
         * Returns the shared empty list from kotlin.collections; the function name shadows that
         * library function inside this class.
         */
        fun emptyList(): List<DbAppointment> =
            kotlin.collections.emptyList()
    }
}
