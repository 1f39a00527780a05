/*
 * Serves status as the observeAllModels stream of a BaseModelSource of Appointment, built from the
 * given local repository, web repository and cache time.
 */
package app.account2

import app.api.BaseApi
import app.api.service.StatusApi
import app.api.service.TimedCache
import app.repository.SiteWebRepository

class CachedAccountRepository(
    webRepository: SiteWebRepository,
    localRepository: BaseApi,
    repositoryCacheTime: TimedCache,
) : BaseModelSource<com.norrovex.quasar.api.model.cloud.Appointment>(localRepository, webRepository, repositoryCacheTime), StatusApi {
    override fun getStatus() = this.observeAllModels()
}
