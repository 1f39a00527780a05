package app.network.model

import com.norrovex.quasar.api.model.cloud.Equipment
import com.norrovex.quasar.api.model.cloud.Unit
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

/**
 * Wrapper for Unit info
 */
data class UnitInfoWrapper(
    val routerSettings: RouterSettings? = null,
    val unit: Unit? = null,
    val equipment: Equipment? = null,
    val ipAddress: String? = null
)
