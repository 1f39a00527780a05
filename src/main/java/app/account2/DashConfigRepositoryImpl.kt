/*
 * Keeps a device's CPE config in step across a remote store, a local database and a Wifi password
 * cache, all keyed by MAC address. Writes go through updateConfig, which pushes the change
 * remotely, then stores the config locally and seeds the password cache. Reads are flows:
 * fetchDashConfig emits the stored config first, then the remote one (merged with a cached
 * decrypted password when refresh is set) and saves it to the database. observeEnabled replays
 * that flow and then emits one more config obtained the same way.
 */
package app.account2

import app.api.CpeApi
import app.api.service.CpeConfigApi
import app.api.service.WifiPasswordApi
import app.logging.GlobalLogger
import app.repository.RemoteStore
import app.device3.AccountSettings
import com.norrovex.quasar.api.model.cloud.usersite.CpeConfig
import com.norrovex.quasar.api.model.cloud.usersite.toDecryptedPassword
import com.norrovex.quasar.api.model.cloud.usersite.withDecryptedPassword
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DashConfigRepositoryImpl(
    private val databaseRepository: CpeApi,
    private val webRepository: RemoteStore,
    private val cpeConfigWifiPasswordRepository: WifiPasswordApi,
    private val accountSettings: AccountSettings,
) : CpeConfigApi {
    override suspend fun updateConfig(
        macAddress: String,
        config: CpeConfig,
        updates: Map<*, *>
    ) {
        // The remote update runs first, so if it throws, neither the database nor the password
        // cache is touched.
        webRepository.update(macAddress, updates)
        databaseRepository.updateCpeConfig(config)
        // Caches the password for 60,000 ms. That lifetime, not the 5 minutes later readers pass,
        // decides when this entry expires.
        cpeConfigWifiPasswordRepository.update(macAddress, 60.toDuration(DurationUnit.SECONDS).inWholeMilliseconds, config.toDecryptedPassword())
    }

    override fun observeEnabled(macAddress: String, refresh: Boolean): Flow<CpeConfig> = flow {
        // Everything fetchDashConfig emits is forwarded before this flow's own lookup, so a
        // collector can receive up to three configs.
        emitAll(fetchDashConfig(macAddress, refresh))

        val x = try {
            // Only an HttpException switches to the plain read; any other error ends the flow.
            webRepository.delete(macAddress)
        } catch (e: HttpException) {
            // if there is a problem access the web, use the cached version
            GlobalLogger.shared.warn(
                "Http error retrieving DashConfig from web. Attempting to obtain cached version.",
                e
            )
            webRepository.get(macAddress)
        }.let { it as CpeConfig }.let {
            if (refresh) {
                try {
                    // Passing refresh as false reuses a cached password that has not expired. A
                    // null result keeps the config's own password.
                    val password = cpeConfigWifiPasswordRepository.get(
                        macAddress,
                        5.toDuration(DurationUnit.MINUTES).inWholeMilliseconds, false,
                    ) as CpeConfig.DecryptedWifiPassword?
                    if (password == null) it else it.withDecryptedPassword(password)
                } catch (e: Exception) {
                    GlobalLogger.shared.warn(
                        "Error updating DashConfig Wifi credentials.",
                        e
                    )
                    // A failure while fetching or decrypting keeps the config unchanged rather
                    // than failing the flow.
                    it
                }
            } else it
        }

        try {
            // A failed database write is only logged, and the config is still emitted.
            databaseRepository.updateCpeConfig(x)
        } catch (e: Exception) {
            GlobalLogger.shared.warn(
                "Error updating the database with the DashConfig model from the web.",
                e
            )
        }
        emit(x)
    }

    /**
     * Emits the first stored config, if any, then the config from the web repository,
     * switching offline mode on when that one cannot be obtained.
     */
    fun fetchDashConfig(macAddress: String, refresh: Boolean): Flow<CpeConfig> = flow {
        (databaseRepository.fetchCpeConfig() as List<CpeConfig>).firstOrNull()?.let {
            // The stored config is emitted before any network call, so collectors get a value even
            // when the remote read fails.
            emit(it)
        }
        val x = try {
            (webRepository.get(macAddress) as CpeConfig).also {
                accountSettings.setOfflineMode(false)
            }
        } catch (e: Exception) {
            GlobalLogger.shared.warn("Error retrieving cached CpeConfig.", e)
            accountSettings.setOfflineMode(true)
            // Ends this flow after turning offline mode on; a successful read is the only thing
            // that clears it. observeEnabled still goes on to its own lookup after this.
            return@flow
        }.let {
            if (refresh) {
                try {
                    val password = cpeConfigWifiPasswordRepository.get(
                        macAddress,
                        5.toDuration(DurationUnit.MINUTES).inWholeMilliseconds, false,
                    ) as CpeConfig.DecryptedWifiPassword?
                    if (password == null) it else it.withDecryptedPassword(password)
                } catch (e: Exception) {
                    GlobalLogger.shared.warn(
                        "Error updating DashConfig Wifi credentials.",
                        e
                    )
                    it
                }
            } else it
        }

        try {
            databaseRepository.updateCpeConfig(x)
        } catch (e: Exception) {
            GlobalLogger.shared.warn(
                "Error updating the database with the DashConfig model from the web.",
                e
            )
        }

        emit(x)
    }
}
