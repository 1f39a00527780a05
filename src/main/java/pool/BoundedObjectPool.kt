/*
 * A fixed-capacity stack of pooled instances. release pushes onto the top of the array and acquire
 * pops the most recently released instance, so reuse is last-in, first-out.
 */
package pool

open class BoundedObjectPool(maxSize: Int) : Pool {
    private val elements: Array<Any?>
    private var size = 0

    init {
        // With zero capacity every release would fail, so the pool rejects a size of zero or less
        // at construction.
        if (maxSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        elements = arrayOfNulls<Any>(maxSize)
    }

    private fun containsInstance(instance: Any): Boolean {
        // Compares by identity, not equals, and checks only the filled prefix, so each release
        // costs a scan of size entries.
        for (i in 0..<size) if (elements[i] === instance) return true
        return false
    }

    override fun release(instance: Any): Boolean {
        if (containsInstance(instance)) throw IllegalStateException("Already in the pool!")

        if (size < elements.size) {
            elements[size] = instance
            size++
            return true
        }
        // When the pool is full, the instance is not stored, and false tells the caller the pool
        // is not keeping it.
        return false
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val lastPooledIndex: Int = size - 1
            val instance: Any? = elements[lastPooledIndex]
            // Clearing the slot means the pool no longer refers to an instance it has handed out.
            elements[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }
}
