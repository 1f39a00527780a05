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
    suspend fun checkConnection(url: String, token: String): ComponentDescriptor<TomahawkLocalUsersite>

    suspend fun wanCheck(connectTimeout: Long = 1000L, readTimeout: Long = 1000L): ComponentDescriptor<Unit>

    suspend fun submitDiagnostics(config: Map<String, Any?>)

    suspend fun arrowheadConnectionCheck(connectTimeout: Long = 1000L, readTimeout: Long = 1000L): ComponentDescriptor<ArrowheadHealthStat>

    suspend fun getDiagnosticsStatus(): List<TomahawkRemoteSettings>

    suspend fun fetchLog(id: String): ComponentDescriptor<Unit?>

    suspend fun runPing(url: String, token: String)

    suspend fun cancelTest(): User

    suspend fun getTestResults()

    suspend fun sendLogs(user: Map<String, Any?>): ComponentDescriptor<User>

    suspend fun getTraceRoute(id: String): Device

    suspend fun startTest(): BillingSummary

    suspend fun stopTest(): List<Restriction>

    suspend fun getTestSummary(id: String): TomahawkRemoteSettings

    suspend fun uploadResult(url: String, token: String, result: Map<String, Any?>): ComponentDescriptor<TomahawkLocalUsersite>

    suspend fun updateTestConfig(url: String, results: Map<String, Any?>): Service

    suspend fun getLatency(id: String): ComponentDescriptor<Unit?>

    suspend fun clearHistory(): List<Service>

    suspend fun getPacketLoss(id: String): Restriction

    suspend fun saveReport(id: String, report: Map<String, Any?>): Device

    suspend fun getThroughput()

    suspend fun getHealth(): List<Device>

    suspend fun startScan(path: String, segment: Map<String, Any?>): Restriction

    suspend fun getScanResults(): List<CloudUnit>

    suspend fun queueTest(data: Map<String, Any?>): Restriction

    suspend fun getJitter(path: String): Service

    suspend fun getDnsStatus(): ComponentDescriptor<StarryUsersite>

    suspend fun scheduleTest(schedule: Map<String, Any?>): Service

    suspend fun getHistory(path: String): ComponentDescriptor<Unit?>
}
