/*
 * Bundles user, router settings, UnitState and ConnectionScope into one value; only user and
 * routerSettings may be null.
 */
package app.network.model

import app.connectivity.ConnectionScope
import app.pairing.UnitState
import com.norrovex.quasar.api.model.cloud.User
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

data class SettingsInfoWrapper(
    val user: User?,
    val hasLinkedTomahawk: Boolean,
    val routerSettings: RouterSettings?,
    val unitState: UnitState,
    val networkSource: ConnectionScope
)
