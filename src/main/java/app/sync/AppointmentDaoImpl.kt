/*
 * Maps rows of the appointments table to DbAppointment objects through Room's SQLite driver API.
 * Every write method runs its statement through performSuspending with a writable connection
 * inside a transaction. getAll and getByCloudId use a read-only connection with no transaction.
 * Writes by entity go through three adapter classes, each holding one SQL string and binding the
 * entity's fields to numbered parameters in the same column order. deleteByCloudId, deleteAll and
 * the two queries prepare their own SQL and close the statement in a finally block. replaceAll
 * wraps the inherited routine in one transaction.
 */
package app.sync

import kotlin.reflect.KClass
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.cloud.model.DbAppointment
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/**
 * Every statement runs on a connection taken from this database; the adapters hold no connection
 * or per-call state, so one instance of each serves every call.
 */
class AppointmentDaoImpl(
    private val database: RoomDatabase
) : UnitDataSource() {

    /**
     * Shared by insert and insertAll; the list overload uses the same query and bind method for
     * every element.
     */
    private val insertAdapter = AppointmentInsertAdapter()
    /**
     * Matches rows by id only, so an entity whose other fields differ from the stored row still
     * deletes it.
     */
    private val deleteAdapter = AppointmentDeleteAdapter()
    /**
     * Binds all ten columns and then the id again for its WHERE clause.
     */
    private val updateAdapter = AppointmentUpdateAdapter()

    /**
     * The false/true flags ask for a writable connection inside a transaction, so a bind or step
     * that throws leaves the table as it was.
     */
    override suspend fun insert(entity: DbAppointment) {
        performSuspending(database, false, true) { connection ->
            insertAdapter.insert(connection, entity)
        }
    }

    /**
     * The whole list is written in one transaction, so an exception on any element rolls back the
     * rows already inserted in this call; an empty list writes nothing.
     */
    override suspend fun insertAll(entities: List<DbAppointment>) {
        performSuspending(database, false, true) { connection ->
            insertAdapter.insert(connection, entities)
        }
    }

    /**
     * If no row has the entity's id the statement affects nothing and raises no error.
     */
    override suspend fun delete(entity: DbAppointment) {
        performSuspending(database, false, true) { connection ->
            deleteAdapter.handle(connection, entity)
        }
    }

    /**
     * Deletes by the id column, the same key the entity adapters fill from serviceAppointmentId.
     */
    override suspend fun deleteByCloudId(cloudId: String) {
        performSuspending(database, false, true) { connection ->
            val stmt = connection.prepare(
                "DELETE FROM appointments WHERE id = ?"
            )
            // The finally block closes the prepared statement even when binding or stepping
            // throws, so a failed delete does not leak it.
            try {
                stmt.bindText(1, cloudId)
                // A DELETE returns no rows, so a single step runs it to completion.
                stmt.step()
            } finally {
                stmt.close()
            }
        }
    }

    /**
     * No WHERE clause, so every appointment row goes in one statement; on an empty table it simply
     * affects nothing.
     */
    override suspend fun deleteAll() {
        performSuspending(database, false, true) { connection ->
            val stmt = connection.prepare(
                "DELETE FROM appointments"
            )
            try {
                stmt.step()
            } finally {
                stmt.close()
            }
        }
    }

    /**
     * The true/false flags give a read-only connection outside a transaction; an empty table
     * yields an empty list, never null.
     */
    override suspend fun getAll(): List<DbAppointment> {
        return performSuspending(
            database,
            true,
            false
        ) { connection ->
            val stmt = connection.prepare(
                "SELECT * FROM appointments"
            )
            try {
                // Columns are found by name rather than position, so the order in which SELECT *
                // returns them does not matter; a missing column throws here before any row is
                // read.
                val serviceAppointmentId = getColumnIndexOrThrow(
                    stmt,
                    "id"
                )

                val arrivalWindowStart = getColumnIndexOrThrow(
                    stmt,
                    "arrival_window_start"
                )

                val arrivalWindowEnd = getColumnIndexOrThrow(
                    stmt,
                    "arrival_window_end"
                )

                val category = getColumnIndexOrThrow(
                    stmt,
                    "category"
                )

                val name = getColumnIndexOrThrow(
                    stmt,
                    "name"
                )

                val estimatedDuration = getColumnIndexOrThrow(
                    stmt,
                    "estimated_duration"
                )

                val durationType = getColumnIndexOrThrow(
                    stmt,
                    "duration_type"
                )

                val timezone = getColumnIndexOrThrow(
                    stmt,
                    "timezone"
                )

                val scheduledStart = getColumnIndexOrThrow(
                    stmt,
                    "scheduled_start"
                )

                val scheduledEnd = getColumnIndexOrThrow(
                    stmt,
                    "scheduled_end"
                )

                val result = arrayListOf<DbAppointment>()
                // Each step moves to the next row and returns false after the last one, which ends
                // the loop.
                while (stmt.step()) {
                    // Every column except id and category is checked with isNull first, so a SQL
                    // NULL becomes a Kotlin null rather than whatever the getter returns for NULL.
                    // category and durationType are stored as 64-bit integers and narrowed with
                    // toInt, which keeps only the low 32 bits, so a stored 4294967297 would come
                    // back as 1.
                    result += DbAppointment(
                        serviceAppointmentId =
                            stmt.getText(serviceAppointmentId),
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
                                stmt.getText(name)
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
                                stmt.getText(timezone)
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

                // The labelled return hands the list out of the lambda as performSuspending's
                // result; the finally block below still closes the statement before it leaves.
                return@performSuspending result
            } finally {
                stmt.close()
            }
        }
    }

    /**
     * Returns null when no row matches; if several rows shared the id, only the first one the
     * query yields would be read.
     */
    override suspend fun getByCloudId(cloudId: String): DbAppointment? {
        return performSuspending(
            database,
            true,
            false
        ) { connection ->
            val stmt = connection.prepare(
                "SELECT * FROM appointments WHERE id = ?"
            )
            try {
                // SQLite parameter indices start at 1, so index 1 is the single ? in the WHERE
                // clause.
                stmt.bindText(1, cloudId)

                val serviceAppointmentId = getColumnIndexOrThrow(
                    stmt,
                    "id"
                )

                val arrivalWindowStart = getColumnIndexOrThrow(
                    stmt,
                    "arrival_window_start"
                )

                val arrivalWindowEnd = getColumnIndexOrThrow(
                    stmt,
                    "arrival_window_end"
                )

                val category = getColumnIndexOrThrow(
                    stmt,
                    "category"
                )

                val name = getColumnIndexOrThrow(
                    stmt,
                    "name"
                )

                val estimatedDuration = getColumnIndexOrThrow(
                    stmt,
                    "estimated_duration"
                )

                val durationType = getColumnIndexOrThrow(
                    stmt,
                    "duration_type"
                )

                val timezone = getColumnIndexOrThrow(
                    stmt,
                    "timezone"
                )

                val scheduledStart = getColumnIndexOrThrow(
                    stmt,
                    "scheduled_start"
                )

                val scheduledEnd = getColumnIndexOrThrow(
                    stmt,
                    "scheduled_end"
                )

                // A single step: false means the query found no row, so null comes back without
                // reading any column.
                if (!stmt.step()) {
                    return@performSuspending null
                }

                // Builds the object with the same null handling and narrowing as getAll, so both
                // methods produce identical objects from the same row.
                return@performSuspending DbAppointment(
                    serviceAppointmentId =
                        stmt.getText(serviceAppointmentId),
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
                            stmt.getText(name)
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
                            stmt.getText(timezone)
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
     * Runs the inherited replaceAll inside one transaction, so whatever steps it takes commit
     * together, and a failure partway rolls the table back to its previous contents.
     */
    override suspend fun replaceAll(list: List<DbAppointment>) =
        performInTransactionSuspending(database) {
            super.replaceAll(list)
        }

    /**
     * INSERT OR REPLACE means a new row that clashes with an existing one on a unique or primary
     * key deletes that row and takes its place, so inserting an already stored appointment
     * overwrites it instead of failing.
     */
    private class AppointmentInsertAdapter : EntityInsertAdapter<DbAppointment>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `appointments` (`id`,`arrival_window_start`,`arrival_window_end`,`category`,`name`,`estimated_duration`,`duration_type`,`timezone`,`scheduled_start`,`scheduled_end`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        override fun bind(
            statement: SQLiteStatement,
            entity: DbAppointment
        ) {
            // Parameter numbers follow the column list in the query: 1 is id, 2 and 3 the arrival
            // window, 4 category, 5 name, 6 estimated duration, 7 duration type, 8 timezone, 9 and
            // 10 the scheduled times; reordering only one side puts values into the wrong columns.
            statement.bindText(
                1,
                entity.serviceAppointmentId
            )

            val arrivalWindowStart =
                entity.arrivalWindowStart
            // Each nullable field binds NULL when absent; for example an entity with name = null
            // gets bindNull(5) and reads back as null from getAll.
            if (arrivalWindowStart == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(
                    2,
                    arrivalWindowStart
                )
            }

            val arrivalWindowEnd =
                entity.arrivalWindowEnd
            if (arrivalWindowEnd == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(
                    3,
                    arrivalWindowEnd
                )
            }

            // category is non-null and widened with toLong, so it is always bound as an integer;
            // it has to fit in Int again when the read methods narrow it.
            statement.bindLong(
                4,
                entity.category.toLong()
            )

            val name = entity.name
            if (name == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(
                    5,
                    name
                )
            }

            val estimatedDuration =
                entity.estimatedDuration
            if (estimatedDuration == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(
                    6,
                    estimatedDuration
                )
            }

            val durationType =
                entity.durationType
            if (durationType == null) {
                statement.bindNull(7)
            } else {
                // durationType is widened from Int to Long for binding, the reverse of the toInt
                // applied when reading it back.
                statement.bindLong(
                    7,
                    durationType.toLong()
                )
            }

            val timezone = entity.timezone
            if (timezone == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(
                    8,
                    timezone
                )
            }

            val scheduledStart =
                entity.scheduledStart
            if (scheduledStart == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(
                    9,
                    scheduledStart
                )
            }

            val scheduledEnd =
                entity.scheduledEnd
            if (scheduledEnd == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(
                    10,
                    scheduledEnd
                )
            }
        }
    }

    /**
     * Binds only the id, which fills the single ? in its WHERE clause; every other field of the
     * entity is ignored.
     */
    private class AppointmentDeleteAdapter : androidx.room.EntityDeleteOrUpdateAdapter<DbAppointment>() {
        override fun createQuery(): String =
            "DELETE FROM `appointments` WHERE `id` = ?"

        override fun bind(
            statement: SQLiteStatement,
            entity: DbAppointment
        ) {
            statement.bindText(
                1,
                entity.serviceAppointmentId
            )
        }
    }

    /**
     * UPDATE OR REPLACE settles a unique-key clash by deleting the conflicting row instead of
     * aborting the update.
     */
    private class AppointmentUpdateAdapter : androidx.room.EntityDeleteOrUpdateAdapter<DbAppointment>() {
        override fun createQuery(): String =
            "UPDATE OR REPLACE `appointments` SET `id` = ?,`arrival_window_start` = ?,`arrival_window_end` = ?,`category` = ?,`name` = ?,`estimated_duration` = ?,`duration_type` = ?,`timezone` = ?,`scheduled_start` = ?,`scheduled_end` = ? WHERE `id` = ?"

        override fun bind(
            statement: SQLiteStatement,
            entity: DbAppointment
        ) {
            // Parameters 1 to 10 follow the insert adapter's binding order for the SET list.
            statement.bindText(
                1,
                entity.serviceAppointmentId
            )

            val arrivalWindowStart =
                entity.arrivalWindowStart
            if (arrivalWindowStart == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(
                    2,
                    arrivalWindowStart
                )
            }

            val arrivalWindowEnd =
                entity.arrivalWindowEnd
            if (arrivalWindowEnd == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(
                    3,
                    arrivalWindowEnd
                )
            }

            statement.bindLong(
                4,
                entity.category.toLong()
            )

            val name = entity.name
            if (name == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(
                    5,
                    name
                )
            }

            val estimatedDuration =
                entity.estimatedDuration
            if (estimatedDuration == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(
                    6,
                    estimatedDuration
                )
            }

            val durationType =
                entity.durationType
            if (durationType == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(
                    7,
                    durationType.toLong()
                )
            }

            val timezone = entity.timezone
            if (timezone == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(
                    8,
                    timezone
                )
            }

            val scheduledStart =
                entity.scheduledStart
            if (scheduledStart == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(
                    9,
                    scheduledStart
                )
            }

            val scheduledEnd =
                entity.scheduledEnd
            if (scheduledEnd == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(
                    10,
                    scheduledEnd
                )
            }

            // Parameter 11 fills the WHERE clause with the same id bound to parameter 1, so the
            // row is found by its current id and that id is written back unchanged; an entity
            // whose id is not stored updates nothing.
            statement.bindText(
                11,
                entity.serviceAppointmentId
            )
        }
    }

    companion object {

        /**
         * No type converters are needed; returns the shared empty list from kotlin.collections.
         */
        fun getRequiredConverters(): List<KClass<*>> =
            kotlin.collections.emptyList()
    }
}
