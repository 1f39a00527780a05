package app.cloud.model

/**
 * restriction is lateinit, so it must be set before equals or hashCode runs, or they throw.
 */
class RestrictionDetails {
    lateinit var restriction: DbRestriction
    var macAddresses: List<String> = emptyList()
    var devices: List<DbDevice> = emptyList()
    /** Ids of the services the restriction covers (`restricted_services`). */
    var services: List<String> = emptyList()

    // Lists are compared as sets, so order and duplicates do not matter
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestrictionDetails) return false

        if (this.restriction != other.restriction) {
            return false
        } else if (this.macAddresses.toSet() != other.macAddresses.toSet()) {
            return false
        } else if (this.devices.toSet() != other.devices.toSet()) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.restriction.hashCode()
        result = 31 * result + this.macAddresses.toSet().hashCode()
        result = 31 * result + this.devices.toSet().hashCode()
        return result
    }
}
