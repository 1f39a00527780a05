/*
 * A suspending sink that accepts any update object, typed only as Any.
 */
package app.statsemitter

/** Takes a stats update that refreshes a [app.datasource.StatsSource] while the connection is local. */
interface StatsEmitter {
    suspend fun emit(update: Any)
}
