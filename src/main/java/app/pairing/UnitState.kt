package app.pairing

import app.device2.ProductLine
import com.norrovex.quasar.api.model.cloud.Equipment
import com.norrovex.quasar.api.model.cloud.Unit

/**
 * Represents the state of a unit and its identified type.
 */
sealed class UnitState {

    /**
     * The unit that we want to pair to has no unit.
     */
    data class None(val unitType: ProductLine? = null) : UnitState()

    /**
     * The unit that we want to pair to is a Totem.
     *
     * @property unit The state of the unit.
     */
    data class Totem(val unit: Unit) : UnitState()

    /**
     * The unit that we want to pair to is an arrowhead.
     *
     * @property unit The state of the unit.
     */
    data class Arrowhead(val unit: Unit) : UnitState()

    /**
     * The unit that we want to pair to is a tomahawk.
     *
     * @property unit The state of the unit.
     */
    data class Tomahawk(val unit: Unit) : UnitState()

    /**
     * The unit that we want to pair to is a third party router.
     *
     * @property ipAddress the IP address of the unit
     * @property equipment data on the router
     * @property unit the unit, or null if there is none
     */
    data class ThirdPartyRouter(
        val equipment: Equipment,
        val ipAddress: String,
        val unit: Unit? = null
    ) : UnitState()
}
