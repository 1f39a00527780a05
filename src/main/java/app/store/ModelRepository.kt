/*
 * Two suspending calls, each taking one model to change or remove.
 */
package app.store

/**
 * A repository that takes changes to a single model of type [T] and tells its observers about them.
 */
interface ModelRepository<T> {
    suspend fun updateUser(user: T)

    suspend fun removeUser(user: T)
}
