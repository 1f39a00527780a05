package app.cloud2

import com.norrovex.quasar.api.http.HttpException
import com.norrovex.quasar.api.model.cloud.CpeWifiClientsResponse
import com.norrovex.quasar.api.model.cloud.UnitPing
import com.norrovex.quasar.api.model.cloud.usersite.CpeConfig
import kotlinx.serialization.json.JsonElement
import app.cloudapi.DeviceApi
import app.component.PathSource
import app.component.parseResponse
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Needed because typeOf with javaType is still marked experimental in the standard library.
 */
@OptIn(ExperimentalStdlibApi::class)
class CpeClient(
    private val baseUrlProvider: PathSource,
    private val httpClient: wg.c_2
) : ApiClientBase(), DeviceApi {

    /**
     * Fetches the cached record at cpes/{serial}, while getBySerial reads cpes/{serial}/config.
     */
    override suspend fun getCachedBySerial(serial: String, ignoreAuth: Boolean): CpeConfig {
        val client = getHttpClient()
        val url = resolveUrl("cpes/$serial")
        val builder = ih.d_2()
        nh.t0_2.k(builder.j(), url)
        // The ignoreAuth flag is sent as the X-IgnoreAuth header on every read that accepts it.
        ih.l_2.b(builder, "X-IgnoreAuth", ignoreAuth)
        ih.l_2.a(builder, nh.f_2.a_2.a.b())
        builder.p(nh.z_2.b.b())
        val response = kh.g_2(builder, client).b()
        // Any non-success status becomes an HttpException before the body is read, so a failed
        // call never reaches deserialization as a CpeConfig.
        if (!nh.c0_2.b(response.e())) {
            throw HttpException(response.e())
        }
        val type = typeOf<CpeConfig>()
        return xg.b_2.a(response, zh.b_2.c(type.javaType, CpeConfig::class, type))
    }

    override suspend fun getDeviceStatus(serial: String): UnitPing {
        val client = getHttpClient()
        val url = resolveUrl("cpes/$serial/ping")
        val builder = ih.d_2()
        nh.t0_2.k(builder.j(), url)
        ih.l_2.a(builder, nh.f_2.a_2.a.b())
        builder.p(nh.z_2.b.e())
        val response = kh.g_2(builder, client).b()
        // The status is not checked here; the response parser handles it
        val type = typeOf<UnitPing>()
        // Unlike the other calls here, this one leaves status handling to parseResponse, so a
        // failed ping is reported however that parser decides.
        return response.parseResponse(zh.b_2.c(type.javaType, UnitPing::class, type))
    }

    override suspend fun getLocalWifiClients(serial: String, ignoreAuth: Boolean): CpeWifiClientsResponse {
        val client = getHttpClient()
        val url = resolveUrl("cpes/$serial/connected-clients")
        val builder = ih.d_2()
        nh.t0_2.k(builder.j(), url)
        ih.l_2.b(builder, "X-IgnoreAuth", ignoreAuth)
        ih.l_2.a(builder, nh.f_2.a_2.a.b())
        builder.p(nh.z_2.b.b())
        val response = kh.g_2(builder, client).b()
        if (!nh.c0_2.b(response.e())) {
            throw HttpException(response.e())
        }
        val type = typeOf<CpeWifiClientsResponse>()
        return xg.b_2.a(response, zh.b_2.c(type.javaType, CpeWifiClientsResponse::class, type))
    }

    override suspend fun getEncryptedWifiPassword(serial: String, ignoreAuth: Boolean): CpeConfig.EncryptedWifiPassword {
        val client = getHttpClient()
        val url = resolveUrl("cpes/$serial/wifipw")
        val builder = ih.d_2()
        nh.t0_2.k(builder.j(), url)
        ih.l_2.b(builder, "X-IgnoreAuth", ignoreAuth)
        ih.l_2.a(builder, nh.f_2.a_2.a.b())
        builder.p(nh.z_2.b.b())
        val response = kh.g_2(builder, client).b()
        if (!nh.c0_2.b(response.e())) {
            throw HttpException(response.e())
        }
        val type = typeOf<CpeConfig.EncryptedWifiPassword>()
        return xg.b_2.a(response, zh.b_2.c(type.javaType, CpeConfig.EncryptedWifiPassword::class, type))
    }

    override suspend fun updateDevice(serial: String, fields: Map<String, JsonElement?>) {
        val client = getHttpClient()
        // This is the same path getBySerial reads, so updates and reads both go to the config
        // endpoint.
        val url = resolveUrl("cpes/$serial/config")
        val builder = ih.d_2()
        nh.t0_2.k(builder.j(), url)
        nh.y_2.d(builder, nh.f_2.a_2.a.b())
        ih.l_2.a(builder, nh.f_2.a_2.a.b())
        // The body is built from fields, where a null value is sent as JSON null rather than
        // dropped.
        builder.putJsonFields(fields)
        builder.p(nh.z_2.b.d())
        // The response is neither checked nor parsed; success or failure of the update is not
        // reported to the caller.
        kh.g_2(builder, client).b()
    }

    override suspend fun getBySerial(serial: String, ignoreAuth: Boolean): CpeConfig {
        val client = getHttpClient()
        val url = resolveUrl("cpes/$serial/config")
        val builder = ih.d_2()
        nh.t0_2.k(builder.j(), url)
        ih.l_2.b(builder, "X-IgnoreAuth", ignoreAuth)
        ih.l_2.a(builder, nh.f_2.a_2.a.b())
        builder.p(nh.z_2.b.b())
        val response = kh.g_2(builder, client).b()
        if (!nh.c0_2.b(response.e())) {
            throw HttpException(response.e())
        }
        val type = typeOf<CpeConfig>()
        return xg.b_2.a(response, zh.b_2.c(type.javaType, CpeConfig::class, type))
    }

    override fun getBaseUrlProvider() = baseUrlProvider
    protected fun getHttpClient() = httpClient
}
