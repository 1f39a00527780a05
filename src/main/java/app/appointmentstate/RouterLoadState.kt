/*
 * Results of loading router settings: in progress, finished with the RouterSettings, or failed
 * with an optional message.
 */
package app.appointmentstate

import app.intent2.Result
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

sealed class RouterLoadState : Result {

    object Loading : RouterLoadState()

    data class FinishedLoading(val routerSettings: RouterSettings) : RouterLoadState()

    data class EncounteredError(val message: String? = null) : RouterLoadState()

}
