/*
 * Keeps CpeConfig data as DAO rows, converting in both directions through the mapper;
 * fetchCpeConfig returns an empty list when load yields null.
 */
package app.account

import app.api.CpeApi
import app.mapping.CpeConfigMapper
import app.sync.AppointmentListTransaction
import com.norrovex.quasar.api.model.cloud.usersite.CpeConfig

class CpeConfigRepository(
    private val dao:    AppointmentListTransaction,
    private val mapper: CpeConfigMapper,
) : CpeApi {

    override suspend fun fetchCpeConfig() =
        dao.load()?.map { mapper.toApi(it) } ?: emptyList()

    /**
     * The single config is wrapped in a one-element list so it can be passed to replaceAll.
     */
    override suspend fun updateCpeConfig(config: CpeConfig) =
        dao.replaceAll(listOf(mapper.toDb(config)))

    override suspend fun deleteAllCpes() = dao.deleteAll()
}
