/*
 * Both calls suspend, so callers run them from a coroutine; each takes one model.
 */
package app.source

/**
 * A local store of models of one type that takes a model in through [save] and [delete]; what
 * each call does to the store is up to the implementation (see `app.account2.CacheWriter`).
 */
interface ModelSource<T> {
    suspend fun save(data: T)

    suspend fun delete(data: T)
}
