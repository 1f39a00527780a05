package app.base

/**
 * Common base of the repositories that keep their state in a settings store.
 */
abstract class BaseRepository
