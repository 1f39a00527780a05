@file:JvmName("ByteArrays")
@file:JvmMultifileClass

package bytes

/**
 * Returns a list containing first [n] elements.
 *
 * @throws IllegalArgumentException if [n] is negative.
 */
public fun UByteArray.take(n: Int): List<UByte> {
    if (n < 0) throw IllegalArgumentException("Requested element count $n is less than zero.")
    if (n == 0) return emptyList()
    // When n reaches size, the whole array is copied and the loop is skipped.
    if (n >= size) return this.toList()
    if (n == 1) return listOf(this[0])
    var count = 0
    // Capacity n is exact because n is below size here.
    val list = ArrayList<UByte>(n)
    for (item in this) {
        list.add(item)
        if (++count == n)
            break
    }
    return list
}
