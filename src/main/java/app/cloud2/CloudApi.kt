/*
 * Wraps a cloud REST service over a Ktor HttpClient. Each method sends one request to a path
 * passed through resolveUrl, with headers and body set in the request builder. Methods returning
 * ComponentDescriptor hand the raw response and a TypeInfo to wrap, which handles status and
 * decoding. Methods returning a model type throw HttpException on any non-2xx status before
 * calling body(), and updateDfs and rebootUnit only check the status. The class keeps no state
 * beyond its two constructor fields, so calls are independent of one another and can be made in
 * any order.
 */
package app.cloud2

import app.component.ComponentDescriptor
import app.component.PathSource
import app.component.wrap
import com.norrovex.quasar.api.http.HttpException
import com.norrovex.quasar.api.model.cloud.Account
import com.norrovex.quasar.api.model.cloud.Appointment
import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes
import com.norrovex.quasar.api.model.cloud.BillingSummary
import com.norrovex.quasar.api.model.cloud.CloudAuthToken
import com.norrovex.quasar.api.model.cloud.Device
import com.norrovex.quasar.api.model.cloud.DfsUpdateBody
import com.norrovex.quasar.api.model.cloud.Equipment
import com.norrovex.quasar.api.model.cloud.MarketwideMessage
import com.norrovex.quasar.api.model.cloud.PushNotificationRegistration
import com.norrovex.quasar.api.model.cloud.Restriction
import com.norrovex.quasar.api.model.cloud.Service
import com.norrovex.quasar.api.model.cloud.SmsCodeRequest
import com.norrovex.quasar.api.model.cloud.SpeedtestResult
import com.norrovex.quasar.api.model.cloud.Unit
import com.norrovex.quasar.api.model.cloud.UnitPing
import com.norrovex.quasar.api.model.cloud.User
import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkRemoteSettings
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.delete
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo

/**
 * The HttpClient comes from the caller, so its engine, timeouts and serialization are set up
 * outside this class. Sending typed objects with setBody and decoding them with body() relies on
 * that client having a JSON content converter installed.
 */
class CloudApi(
    private val baseUrlProvider: PathSource,
    protected val httpClient: HttpClient,
) : ApiClientBase(), app.cloudapi.CloudApi {

    /**
     * Returns the PathSource given at construction, satisfying the base class or interface
     * contract.
     */
    override fun getBaseUrlProvider() = baseUrlProvider

    /** POST auth/account */
    override suspend fun authWithEmail(authorization: String, ignoreAuth: Boolean): ComponentDescriptor<Account> =
        httpClient.post(resolveUrl("auth/account")) {
            // The authorization argument is sent as the Authorization header exactly as given,
            // with no scheme prefix added here. The Boolean ignoreAuth is passed to header(),
            // which sends its text form, "true" or "false".
            header("Authorization", authorization)
            header("X-IgnoreAuth", ignoreAuth)
            // JSON is requested so that wrap can decode the response as Account using the TypeInfo
            // given below.
            accept(ContentType.Application.Json)
        }.wrap(typeInfo<Account>())

    /** GET account */
    override suspend fun getAccount(): ComponentDescriptor<Account> =
        httpClient.get(resolveUrl("account")) {
            // No body or auth header is set here, so any credentials must come from the client's
            // own configuration.
            accept(ContentType.Application.Json)
        }.wrap(typeInfo<Account>())

    /** POST dfs — body is a typed DfsUpdateBody */
    override suspend fun updateDfs(body: DfsUpdateBody?) {
        // The response body is discarded, but a non-2xx status throws HttpException so a failed
        // update is reported to the caller.
        httpClient.post(resolveUrl("dfs")) {
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            // The typed body is serialized as JSON because the contentType above is set to JSON.
            setBody(body)
        }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }
    }

    /** PUT account/:serial */
    override suspend fun putAccount(serial: String): ComponentDescriptor<Account> =
        httpClient.put(resolveUrl("account/$serial")) {
            // The serial is put into the path unchanged, so "ABC123" gives account/ABC123. The PUT
            // sends no body.
            accept(ContentType.Application.Json)
        }.wrap(typeInfo<Account>())

    /** POST auth/shortcode */
    override suspend fun authWithShortcode(shortcode: String, ignoreAuth: Boolean): ComponentDescriptor<CloudAuthToken> =
        httpClient.post(resolveUrl("auth/shortcode")) {
            // The shortcode itself travels as the Authorization header. Unlike authWithEmail, the
            // response is decoded as a CloudAuthToken rather than an Account.
            header("Authorization", shortcode)
            header("X-IgnoreAuth", ignoreAuth)
            accept(ContentType.Application.Json)
        }.wrap(typeInfo<CloudAuthToken>())

    /** POST auth */
    override suspend fun simpleAuthWithEmail(email: String, ignoreAuth: Boolean): ComponentDescriptor<CloudAuthToken> =
        httpClient.post(resolveUrl("auth")) {
            // Same header scheme as authWithShortcode, but the raw email is the Authorization
            // value.
            header("Authorization", email)
            header("X-IgnoreAuth", ignoreAuth)
            accept(ContentType.Application.Json)
        }.wrap(typeInfo<CloudAuthToken>())

    /** POST reboot — form-urlencoded descriptor */
    override suspend fun rebootUnit(token: String) {
        // The token argument is sent as the single form field usersite_id, so token "u1" encodes
        // as usersite_id=u1.
        val formData = FormDataContent(Parameters.build { append("usersite_id", token) })
        // Like updateDfs, this ignores the response body but throws HttpException on a non-2xx status.
        httpClient.post(resolveUrl("reboot")) {
            // No Accept header is set, since the response body is never read.
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(formData)
        }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }
    }

    /** POST ping — form-urlencoded descriptor with two fields */
    override suspend fun pingUnit(token: String, param: Int): ComponentDescriptor<UnitPing> {
        // The form has two fields, usersite_id from token and timeout from param. For example,
        // token "u1" and param 30 give usersite_id=u1&timeout=30.
        val formData = FormDataContent(Parameters.build {
            append("usersite_id", token)
            // param is sent as a decimal string, because form parameters are text.
            append("timeout", param.toString())
        })
        return httpClient.post(resolveUrl("ping")) {
            contentType(ContentType.Application.FormUrlEncoded)
            accept(ContentType.Application.Json)
            setBody(formData)
        }.wrap(typeInfo<UnitPing>())
    }

    /** PUT appointments/:id */
    override suspend fun updateAppointment(deviceId: String, body: Map<String, Any?>): ComponentDescriptor<kotlin.Unit> =
        httpClient.put(resolveUrl("appointments/$deviceId")) {
            // kotlin.Unit is fully qualified here and elsewhere because the import of the model
            // class named Unit would otherwise shadow it. Map bodies go through jsonBody, while
            // typed bodies use setBody.
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            jsonBody(body)
        }.wrap(typeInfo<kotlin.Unit>())

    /** GET equipment */
    override suspend fun getEquipment(): List<Equipment> = httpClient.get(resolveUrl("equipment")) {
        // The status check runs before body(), so an error response is never decoded as a list.
        // The element type comes from the declared return type.
        accept(ContentType.Application.Json)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** POST pushregistrations */
    override suspend fun registerPush(request: PushNotificationRegistration.Request?): ComponentDescriptor<PushNotificationRegistration.Response> =
        httpClient.post(resolveUrl("pushregistrations")) {
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            setBody(request)
        }.wrap(typeInfo<PushNotificationRegistration.Response>())

    /** GET appointments/:serial/slots */
    override suspend fun getAppointmentSlots(serial: String, start: Long, end: Long): AvailableAppointmentTimes =
        httpClient.get(resolveUrl("appointments/$serial/slots")) {
            // The end argument is sent under the query name finish. For example, start 1000 and
            // end 2000 give ?start=1000&finish=2000.
            parameter("start", start)
            parameter("finish", end)
            accept(ContentType.Application.Json)
        }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** GET tomahawk/settings */
    override suspend fun getAllTomahawkSettings(): List<TomahawkRemoteSettings> = httpClient.get(resolveUrl("tomahawk/settings")) {
        // Returns settings for every usersite. getTomahawkSettings fetches a single usersite's
        // entry.
        accept(ContentType.Application.Json)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** DELETE devices/:usersiteId */
    override suspend fun deleteDevice(usersiteId: String): ComponentDescriptor<kotlin.Unit?> =
        httpClient.delete(resolveUrl("devices/$usersiteId")) {
            // Wrapped as nullable kotlin.Unit, like deleteRestriction and deleteService.
            // unregisterPush uses non-null kotlin.Unit instead.
            accept(ContentType.Application.Json)
        }.wrap(typeInfo<kotlin.Unit?>())

    /** GET user */
    override suspend fun getUser(): User = httpClient.get(resolveUrl("user")) {
        // getUser throws on failure, but updateUser below returns a ComponentDescriptor, so the
        // two report errors differently.
        accept(ContentType.Application.Json)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** PUT user */
    override suspend fun updateUser(body: Map<String, Any?>): ComponentDescriptor<User> =
        httpClient.put(resolveUrl("user")) {
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            // Each map value must be something jsonBody can encode, because the values are typed
            // as Any?.
            jsonBody(body)
        }.wrap(typeInfo<User>())

    /** GET usersites/:usersiteId */
    override suspend fun getUsersite(usersiteId: String): ComponentDescriptor<StarryUsersite> =
        httpClient.get(resolveUrl("usersites/$usersiteId")) {
            // Both getUsersite and getUsersites use the usersites path. Only this single-item read
            // is wrapped, while the list read throws.
            accept(ContentType.Application.Json)
        }.wrap(typeInfo<StarryUsersite>())

    /** GET devices/:usersiteId */
    override suspend fun getDevice(usersiteId: String): Device = httpClient.get(resolveUrl("devices/$usersiteId")) {
        // Shares the devices/:usersiteId path with deleteDevice and updateDevice, and the HTTP
        // verb picks the action.
        accept(ContentType.Application.Json)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** POST speedtest — form-urlencoded descriptor with custom timeout headers */
    override suspend fun initiateSpeedTest(token: String, timeout: Long): SpeedtestResult {
        // The token argument fills the form field named serial, not usersite_id as in pingUnit and
        // rebootUnit.
        val formData = FormDataContent(Parameters.build {
            append("serial", token)
            // timeout is sent as a decimal string. For example, 45000 gives timeout=45000, which
            // is separate from the fixed header values below.
            append("timeout", timeout.toString())
        })
        return httpClient.post(resolveUrl("speedtest")) {
            // These three headers each carry a fixed 60000 ms value for connect, read and write.
            // Any effect they have depends on whatever reads them, because this code only sends
            // them.
            header("ClientConnectTimeoutInMilliseconds", "60000")
            header("ClientReadTimeoutInMilliseconds", "60000")
            header("ClientWriteTimoutInMilliseconds", "60000")
            contentType(ContentType.Application.FormUrlEncoded)
            accept(ContentType.Application.Json)
            setBody(formData)
        }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()
    }

    /** GET restrictions */
    override suspend fun getRestrictions(): List<Restriction> = httpClient.get(resolveUrl("restrictions")) {
        // Returns all restrictions as a list. getRestriction below fetches a single one by id.
        accept(ContentType.Application.Json)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** POST reset-requests — form-urlencoded descriptor */
    override suspend fun resetPasswordRequest(email: String, ignoreAuth: Boolean): ComponentDescriptor<kotlin.Unit> {
        // The email is sent as the single form field email. No Authorization header is set, and
        // only X-IgnoreAuth goes with it.
        val formData = FormDataContent(Parameters.build { append("email", email) })
        return httpClient.post(resolveUrl("reset-requests")) {
            // The Boolean is sent in its text form, as in the auth methods.
            header("X-IgnoreAuth", ignoreAuth)
            contentType(ContentType.Application.FormUrlEncoded)
            accept(ContentType.Application.Json)
            setBody(formData)
        }.wrap(typeInfo<kotlin.Unit>())
    }

    /** GET tomahawk/settings/:usersiteId */
    override suspend fun getTomahawkSettings(usersiteId: String): TomahawkRemoteSettings =
        httpClient.get(resolveUrl("tomahawk/settings/$usersiteId")) {
            // The usersiteId is appended as one more path segment after tomahawk/settings.
            accept(ContentType.Application.Json)
        }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** PUT services/:universalId */
    override suspend fun updateService(universalId: String, body: Map<String, Any?>): Service = httpClient.put(resolveUrl("services/$universalId")) {
        contentType(ContentType.Application.Json)
        accept(ContentType.Application.Json)
        // The decoded Service is returned only after a 2xx status, and any other status throws
        // HttpException.
        jsonBody(body)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** PUT usersites/:id */
    override suspend fun updateUsersite(id: String, body: Map<String, Any?>): StarryUsersite = httpClient.put(resolveUrl("usersites/$id")) {
        contentType(ContentType.Application.Json)
        accept(ContentType.Application.Json)
        // The id is put into the path unchanged, and the response is decoded as StarryUsersite.
        jsonBody(body)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** DELETE restrictions/:id */
    override suspend fun deleteRestriction(restrictionId: String): ComponentDescriptor<kotlin.Unit?> =
        httpClient.delete(resolveUrl("restrictions/$restrictionId")) {
            // A DELETE with no body, asking for a JSON response.
            accept(ContentType.Application.Json)
        }.wrap(typeInfo<kotlin.Unit?>())

    /** GET market-messages/open */
    override suspend fun getOpenMarketwideMessages(): List<MarketwideMessage> = httpClient.get(resolveUrl("market-messages/open")) {
        // The open filter is part of the path, so no query parameter is sent.
        accept(ContentType.Application.Json)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** GET services */
    override suspend fun getServices(): List<Service> = httpClient.get(resolveUrl("services")) {
        accept(ContentType.Application.Json)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** GET restrictions/:id */
    override suspend fun getRestriction(restrictionId: String): Restriction = httpClient.get(resolveUrl("restrictions/$restrictionId")) {
        // restrictionId is put into the path unchanged, and the same path is used by
        // updateRestriction and deleteRestriction.
        accept(ContentType.Application.Json)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** PUT devices/:usersiteId */
    override suspend fun updateDevice(usersiteId: String, body: Map<String, Any?>): Device = httpClient.put(resolveUrl("devices/$usersiteId")) {
        contentType(ContentType.Application.Json)
        accept(ContentType.Application.Json)
        // Uses the same path as getDevice, but the PUT sends a JSON map and returns the updated
        // Device.
        jsonBody(body)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** GET devices */
    override suspend fun getDevices(): List<Device> = httpClient.get(resolveUrl("devices")) {
        // Lists devices from the devices path with no filter or paging parameters.
        accept(ContentType.Application.Json)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** PUT restrictions/:id */
    override suspend fun updateRestriction(restrictionId: String, body: Map<String, Any?>): Restriction = httpClient.put(resolveUrl("restrictions/$restrictionId")) {
        contentType(ContentType.Application.Json)
        accept(ContentType.Application.Json)
        // Returns the decoded Restriction only on a 2xx status.
        jsonBody(body)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** GET units */
    override suspend fun getUnits(): List<Unit> = httpClient.get(resolveUrl("units")) {
        // Unit here is the imported model class, so the result is a list of those models, not
        // kotlin.Unit.
        accept(ContentType.Application.Json)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** POST restrictions */
    override suspend fun createRestriction(body: Map<String, Any?>): Restriction = httpClient.post(resolveUrl("restrictions")) {
        contentType(ContentType.Application.Json)
        accept(ContentType.Application.Json)
        // Sends the map as the JSON body and decodes the created Restriction, throwing on any
        // non-2xx status.
        jsonBody(body)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** POST sms-codes */
    override suspend fun requestSmsCode(request: SmsCodeRequest?): ComponentDescriptor<kotlin.Unit> =
        httpClient.post(resolveUrl("sms-codes")) {
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            // The typed request goes through setBody rather than jsonBody, as in registerPush.
            setBody(request)
        }.wrap(typeInfo<kotlin.Unit>())

    /** GET services/:universalId */
    override suspend fun getService(universalId: String): Service = httpClient.get(resolveUrl("services/$universalId")) {
        // universalId is put into the path unchanged, and the same path is used by updateService
        // and deleteService.
        accept(ContentType.Application.Json)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** POST services */
    override suspend fun createService(body: Map<String, Any?>): Service = httpClient.post(resolveUrl("services")) {
        contentType(ContentType.Application.Json)
        accept(ContentType.Application.Json)
        // Like createRestriction, it posts a JSON map and decodes the result only after a 2xx
        // status.
        jsonBody(body)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** DELETE pushregistrations/:id */
    override suspend fun unregisterPush(registrationId: String): ComponentDescriptor<kotlin.Unit> =
        httpClient.delete(resolveUrl("pushregistrations/$registrationId")) {
            // The result type is non-null kotlin.Unit, unlike the nullable form used by the other
            // DELETE methods.
            accept(ContentType.Application.Json)
        }.wrap(typeInfo<kotlin.Unit>())

    /** DELETE services/:universalId */
    override suspend fun deleteService(universalId: String): ComponentDescriptor<kotlin.Unit?> =
        httpClient.delete(resolveUrl("services/$universalId")).wrap(typeInfo<kotlin.Unit?>())

    /** GET usersites */
    override suspend fun getUsersites(): List<StarryUsersite> = httpClient.get(resolveUrl("usersites")) {
        // Returns every usersite as a list, throwing HttpException on any non-2xx status.
        accept(ContentType.Application.Json)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** GET billing/summary */
    override suspend fun getBillingSummary(ignoreAuth: Boolean): BillingSummary = httpClient.get(resolveUrl("billing/summary")) {
        // The only method returning a decoded model directly that also sends X-IgnoreAuth. Errors
        // still surface as HttpException.
        header("X-IgnoreAuth", ignoreAuth)
        accept(ContentType.Application.Json)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()

    /** GET appointments */
    override suspend fun getAppointments(): List<Appointment> = httpClient.get(resolveUrl("appointments")) {
        // Lists appointments at the plain appointments path with no query parameters.
        accept(ContentType.Application.Json)
    }.also { if (!it.status.isSuccess()) throw HttpException(it.status) }.body()
}
