/*
 * Holds decrypted Wifi passwords in memory per MAC address, with an expiry that restarts on each
 * cache hit. update stores a given password directly. get returns a live entry or falls through to
 * fetchAndCachePassword, which pulls the encrypted password from the device API, decrypts it and
 * stores the result. Each entry keeps the lifetime it was written with.
 */
package app.account2

import app.api.service.WifiPasswordApi
import app.cloudapi.DeviceApi
import app.logging.GlobalLogger
import app.time.TimeProvider2
import com.norrovex.quasar.api.model.cloud.usersite.CpeConfig.DecryptedWifiPassword
import tomahawk.router.WifiPasswordDecryptor
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeMark

class WifiPasswordCache(
    private val cpeConfigApi: DeviceApi,
    private val decryptWifiPassword: WifiPasswordDecryptor,
    private val timeProvider: TimeProvider2,
) : WifiPasswordApi {
    /**
     * A key mapped to null counts as missing and triggers a fetch. An entry holding a null
     * password is returned as-is until it expires.
     */
    private val cache = mutableMapOf<String, CacheEntry?>()

    override suspend fun update(
        macAddress: String,
        expiresAfter: Long,
        password: DecryptedWifiPassword?,
    ) {
        cache[macAddress] = CacheEntry(
            value = password,
            timeInfo = CacheTimeInfo(
                lastAccessed = timeProvider.markNow(),
                expiresAfter = expiresAfter.milliseconds,
            )
        )
    }

    override suspend fun get(
        macAddress: String,
        expiresAfter: Long,
        refresh: Boolean,
    ): DecryptedWifiPassword? {
        val entry = cache[macAddress]
        if (!refresh && entry != null) {
            if (isExpired(entry.timeInfo)) {
                // On refetch, the caller's expiresAfter replaces the expired entry's lifetime.
                return fetchAndCachePassword(macAddress, expiresAfter)
            }
            // A hit restarts the clock but keeps the stored lifetime. For example, an entry
            // written with 60,000 ms and read every 30 s never expires, whatever this call passes.
            cache[macAddress] = entry.copy(timeInfo = entry.timeInfo.copy(lastAccessed = timeProvider.markNow()))
            return entry.value
        }
        return fetchAndCachePassword(macAddress, expiresAfter)
    }

    /**
     * Fetches and decrypts the Wifi password and caches it; on failure the cached entry is dropped.
     */
    private suspend fun fetchAndCachePassword(
        macAddress: String,
        expiresAfter: Long,
    ): DecryptedWifiPassword? = run {
        // Errors from this call are not caught here and reach the caller.
        val encryptedPassword = cpeConfigApi.getEncryptedWifiPassword(macAddress, true)
        val decryptedPassword = try {
            decryptWifiPassword.decryptPassword(encryptedPassword)
        } catch (e: Exception) {
            GlobalLogger.shared.error("Error obtaining Wifi credentials.", e)
            cache.remove(macAddress)
            return@run null
        }
        try {
            val timeInfo = CacheTimeInfo(
                lastAccessed = timeProvider.markNow(),
                expiresAfter = expiresAfter.milliseconds,
            )
            // A null decrypted password leaves a null mapping, so the next get fetches again.
            cache[macAddress] = decryptedPassword?.let {
                CacheEntry(
                    value = it,
                    timeInfo = timeInfo,
                )
            }
            decryptedPassword
        } catch (e: Exception) {
            GlobalLogger.shared.error("Error obtaining Wifi credentials.", e)
            cache.remove(macAddress)
            null
        }
    }

    /**
     * Example: last access at t=0 with a 300,000 ms lifetime counts as expired once 5 minutes have
     * elapsed.
     */
    private fun isExpired(timeInfo: CacheTimeInfo): Boolean =
        timeInfo.lastAccessed.plus(timeInfo.expiresAfter).hasPassedNow()

    data class CacheEntry(
        val value: DecryptedWifiPassword?,
        val timeInfo: CacheTimeInfo,
    )

    data class CacheTimeInfo(
        val lastAccessed: TimeMark,
        val expiresAfter: Duration,
    )
}
