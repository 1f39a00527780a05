/*
 * Models the two usersite actions: an update that always carries a usersite, and a delete whose
 * usersite may be left null.
 */
package app.network.model

import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite

sealed class UsersiteAction {
    data class Update(
        val usersite: StarryUsersite,
    ) : UsersiteAction()

    data class Delete(
        val usersite: StarryUsersite? = null,
    ) : UsersiteAction()
}
