/*
 * The object pool contract: release offers an instance back, and acquire returns one or null.
 */
package pool

interface Pool {
  fun release(instance: Any): Boolean
  fun acquire(): Any?
}
