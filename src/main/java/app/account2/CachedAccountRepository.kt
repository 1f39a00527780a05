package app.account2

import app.api.AppointmentSource
import app.api.service.StatusApi
import app.api.service.TimedCache
import app.repository.SiteWebRepository

/**
 * Type arguments fix the model, key, snapshot and result types the base source works with.
 */
class CachedAccountRepository(
    webRepository: SiteWebRepository,
    localRepository: AppointmentSource,
    repositoryCacheTime: TimedCache,
) : BaseModelSource<app.api.model.LocalAppointment, Unit, app.api.model.AppointmentSnapshotList, app.api.model.StatusController?, app.api.model.LocalAppointmentList?>(localRepository, webRepository, repositoryCacheTime), StatusApi {
    /**
     * Status comes straight from the base source's observed models; caching and refresh timing
     * follow the shared cache passed to the base.
     */
    override fun getStatus() = this.observeAllModels()
}
