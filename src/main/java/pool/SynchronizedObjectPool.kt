/*
 * Runs every release and acquire of BoundedObjectPool under one private lock, so the duplicate
 * scan, push and pop cannot interleave across threads.
 */
package pool

class SynchronizedObjectPool(maxSize: Int) : BoundedObjectPool(maxSize) {
    private val mLock = Any()

    override fun release(instance: Any): Boolean {
        synchronized(mLock) {
            return super.release(instance)
        }
    }

    override fun acquire(): Any? {
        synchronized(mLock) {
            return super.acquire()
        }
    }
}
