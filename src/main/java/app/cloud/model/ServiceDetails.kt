/*
 * Pairs a service with its entry strings, with value equality over both.
 */
package app.cloud.model

class ServiceDetails {
    /**
     * Must be set before equals or hashCode runs, or access throws.
     */
    lateinit var service: DbBaseService
    var entries: List<String> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceDetails) return false

        if (this.service != other.service) {
            return false
        } else if (this.entries != other.entries) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.service.hashCode()
        result = 31 * result + this.entries.hashCode()
        return result
    }
}
