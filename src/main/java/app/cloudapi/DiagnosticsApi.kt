/*
 * Lists the suspending calls of the station's local API, covering users, devices, restrictions,
 * services, usersites and health checks. Some calls return their result wrapped in
 * ComponentDescriptor, others return the bare model or a list of models, and a few return nothing.
 * Write calls take loosely typed maps from field names to values.
 */
package app.cloudapi

import app.component.ComponentDescriptor
import com.norrovex.quasar.api.model.cloud.BillingSummary
import com.norrovex.quasar.api.model.cloud.Device
import com.norrovex.quasar.api.model.cloud.Restriction
import com.norrovex.quasar.api.model.cloud.Service
import com.norrovex.quasar.api.model.cloud.Unit as CloudUnit
import com.norrovex.quasar.api.model.cloud.User
import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkLocalUsersite
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkRemoteSettings
import com.norrovex.quasar.api.model.stats.ArrowheadHealthStat

/**
 * The station's local API. The two connection checks default each timeout to 1000 ms.
 */
interface DiagnosticsApi {
    suspend fun getTomahawkLocalUsersite(url: String, token: String): ComponentDescriptor<TomahawkLocalUsersite>

    /**
     * Overrides inherit these default timeouts and cannot declare their own, so a call made
     * without arguments uses these values whatever the implementation.
     */
    suspend fun wanCheck(connectTimeout: Long = 1000L, readTimeout: Long = 1000L): ComponentDescriptor<Unit>

    /**
     * Returns nothing, so a caller learns of a failure only from a thrown exception.
     */
    suspend fun updateUsersite(config: Map<String, Any?>)

    suspend fun arrowheadConnectionCheck(connectTimeout: Long = 1000L, readTimeout: Long = 1000L): ComponentDescriptor<ArrowheadHealthStat>

    suspend fun getAllTomahawkSettings(): List<TomahawkRemoteSettings>

    /**
     * Delete calls return their outcome as ComponentDescriptor<Unit?> instead of a model.
     */
    suspend fun deleteDevice(id: String): ComponentDescriptor<Unit?>

    suspend fun pingTomahawk(url: String, token: String)

    suspend fun getUser(): User

    suspend fun reset()

    suspend fun updateUser(user: Map<String, Any?>): ComponentDescriptor<User>

    suspend fun getDevice(id: String): Device

    suspend fun getBillingSummary(): BillingSummary

    suspend fun getRestrictions(): List<Restriction>

    suspend fun getTomahawkSettings(id: String): TomahawkRemoteSettings

    /**
     * Takes the same url and token as getTomahawkLocalUsersite, plus the fields to change.
     */
    suspend fun updateTomahawkLocalUsersite(url: String, token: String, result: Map<String, Any?>): ComponentDescriptor<TomahawkLocalUsersite>

    suspend fun updateService(url: String, results: Map<String, Any?>): Service

    suspend fun deleteRestriction(id: String): ComponentDescriptor<Unit?>

    suspend fun getServices(): List<Service>

    suspend fun getRestriction(id: String): Restriction

    suspend fun updateDevice(id: String, report: Map<String, Any?>): Device

    suspend fun initiateHeavySpeedTest()

    suspend fun getDevices(): List<Device>

    suspend fun updateRestriction(path: String, segment: Map<String, Any?>): Restriction

    suspend fun getUnits(): List<CloudUnit>

    suspend fun createRestriction(data: Map<String, Any?>): Restriction

    suspend fun postService(path: String): Service

    suspend fun getUsersite(): ComponentDescriptor<StarryUsersite>

    suspend fun createService(schedule: Map<String, Any?>): Service

    suspend fun deleteService(path: String): ComponentDescriptor<Unit?>
}
