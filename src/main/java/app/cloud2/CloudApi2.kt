/*
 * Implements the cloud diagnostics calls as Ktor HTTP requests on the injected client. Most calls
 * go to relative paths passed through endpoint(), while the Tomahawk local usersite calls go to a
 * caller-supplied absolute URL with a caller-supplied Authorization value. Results come back in
 * three ways. Methods returning a plain model check the status and throw HttpException on any
 * non-2xx reply before decoding the body. Methods returning ComponentDescriptor hand the raw
 * response and its target type to wrap, and methods returning nothing send the request and discard
 * the response.
 */
package app.cloud2

import app.cloudapi.DiagnosticsApi
import app.component.ComponentDescriptor
import app.component.PathSource
import app.component.wrap
import com.norrovex.quasar.api.http.HttpException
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
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo

/**
 * baseUrlProvider is only stored here as an override; none of the methods below read it directly,
 * and relative paths go through endpoint() instead.
 */
class CloudApi2(
    override val baseUrlProvider: PathSource,
    protected val httpClient: HttpClient,
) : BaseApi2(),
    DiagnosticsApi {

    override suspend fun getTomahawkLocalUsersite(
        url: String,
        token: String,
    ): ComponentDescriptor<TomahawkLocalUsersite> {
        // The url is used as given and token is placed in Authorization verbatim, with nothing
        // such as a Bearer prefix added here, so the caller supplies the full header value.
        val response = httpClient.get(url) {
            header("Authorization", token)
            accept(ContentType.Application.Json)
        }
        // The status is not checked here, so any reply, including a non-2xx one, reaches wrap
        // along with the TomahawkLocalUsersite type it should decode to.
        return response.wrap(typeInfo<TomahawkLocalUsersite>())
    }

    override suspend fun wanCheck(connectTimeout: Long, readTimeout: Long): ComponentDescriptor<Unit> {
        val response = httpClient.get(endpoint("/wan")) {
            // header() sends the Long in its string form, so a connectTimeout of 5000 goes out as
            // the value 5000; this builder sets no timeout on the request itself.
            header("ClientConnectTimeoutInMilliseconds", connectTimeout)
            header("ClientReadTimeoutInMilliseconds", readTimeout)
        }
        // Same path and timeout headers as arrowheadConnectionCheck, but without an Accept header
        // and with Unit as the target, so no model is decoded from the body.
        return response.wrap(typeInfo<Unit>())
    }

    override suspend fun updateUsersite(config: Map<String, Any?>) {
        // The response is discarded, so a failed patch raises no error from this method; the
        // resource can be read back with getUsersite.
        httpClient.patch(endpoint("usersites")) {
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            jsonBody(config)
        }
    }

    override suspend fun arrowheadConnectionCheck(
        connectTimeout: Long,
        readTimeout: Long,
    ): ComponentDescriptor<ArrowheadHealthStat> {
        // The only differences from wanCheck are the JSON Accept header and the
        // ArrowheadHealthStat target passed to wrap.
        val response = httpClient.get(endpoint("/wan")) {
            header("ClientConnectTimeoutInMilliseconds", connectTimeout)
            header("ClientReadTimeoutInMilliseconds", readTimeout)
            accept(ContentType.Application.Json)
        }
        return response.wrap(typeInfo<ArrowheadHealthStat>())
    }

    override suspend fun getAllTomahawkSettings(): List<TomahawkRemoteSettings> {
        val response = httpClient.get(endpoint("tomahawk/settings")) {
            accept(ContentType.Application.Json)
        }
        // Any status outside 2xx throws HttpException carrying that status before body() runs, so
        // an error payload is never decoded as a settings list; the same check guards every
        // model-returning method below.
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        // body() takes its target type from the declared return type, here
        // List<TomahawkRemoteSettings>.
        return response.body()
    }

    override suspend fun deleteDevice(id: String): ComponentDescriptor<Unit?> {
        val response = httpClient.delete(endpoint("devices/$id")) {
            accept(ContentType.Application.Json)
        }
        // Unlike deleteRestriction, there is no status check first, so a failed delete reaches
        // wrap instead of throwing here.
        return response.wrap(typeInfo<Unit?>())
    }

    override suspend fun pingTomahawk(url: String, token: String) {
        // The response is not inspected; this method returns once the GET completes, whatever
        // status came back.
        httpClient.get(url) {
            header("Authorization", token)
        }
    }

    override suspend fun getUser(): User {
        val response = httpClient.get(endpoint("user")) {
            accept(ContentType.Application.Json)
        }
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        return response.body()
    }

    override suspend fun reset() {
        // POST with no body, and the reply is not checked.
        httpClient.post(endpoint("reset"))
    }

    override suspend fun updateUser(user: Map<String, Any?>): ComponentDescriptor<User> {
        // This update returns a descriptor instead of throwing, so failures surface differently
        // from getUser, which throws HttpException.
        val response = httpClient.patch(endpoint("user")) {
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            jsonBody(user)
        }
        return response.wrap(typeInfo<User>())
    }

    override suspend fun getDevice(id: String): Device {
        // id is inserted directly into the path string: id 42 requests devices/42, the same path
        // that updateDevice and deleteDevice use.
        val response = httpClient.get(endpoint("devices/$id")) {
            accept(ContentType.Application.Json)
        }
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        return response.body()
    }

    override suspend fun getBillingSummary(): BillingSummary {
        val response = httpClient.get(endpoint("billing/summary")) {
            accept(ContentType.Application.Json)
        }
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        return response.body()
    }

    override suspend fun getRestrictions(): List<Restriction> {
        val response = httpClient.get(endpoint("restrictions")) {
            accept(ContentType.Application.Json)
        }
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        return response.body()
    }

    override suspend fun getTomahawkSettings(id: String): TomahawkRemoteSettings {
        // Reads one entry of the collection that getAllTomahawkSettings lists: id abc requests
        // tomahawk/settings/abc.
        val response = httpClient.get(endpoint("tomahawk/settings/$id")) {
            accept(ContentType.Application.Json)
        }
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        return response.body()
    }

    /**
     * Like getTomahawkLocalUsersite, this targets an absolute URL with a raw token, so endpoint() is not
     * involved.
     */
    override suspend fun updateTomahawkLocalUsersite(
        url: String,
        token: String,
        result: Map<String, Any?>,
    ): ComponentDescriptor<TomahawkLocalUsersite> {
        val response = httpClient.put(url) {
            header("Authorization", token)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            jsonBody(result)
        }
        return response.wrap(typeInfo<TomahawkLocalUsersite>())
    }

    override suspend fun updateService(url: String, results: Map<String, Any?>): Service {
        // Despite its name, url is a path segment under services rather than an absolute URL: url
        // x patches services/x.
        val response = httpClient.patch(endpoint("services/$url")) {
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            jsonBody(results)
        }
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        return response.body()
    }

    override suspend fun deleteRestriction(id: String): ComponentDescriptor<Unit?> {
        val response = httpClient.delete(endpoint("restrictions/$id")) {
            accept(ContentType.Application.Json)
        }
        // The status is checked before wrap, so a non-2xx reply throws HttpException and wrap only
        // sees successful responses.
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        return response.wrap(typeInfo<Unit?>())
    }

    override suspend fun getServices(): List<Service> {
        val response = httpClient.get(endpoint("services")) {
            accept(ContentType.Application.Json)
        }
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        return response.body()
    }

    override suspend fun getRestriction(id: String): Restriction {
        val response = httpClient.get(endpoint("restrictions/$id")) {
            accept(ContentType.Application.Json)
        }
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        return response.body()
    }

    override suspend fun updateDevice(id: String, report: Map<String, Any?>): Device {
        val response = httpClient.patch(endpoint("devices/$id")) {
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            jsonBody(report)
        }
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        return response.body()
    }

    override suspend fun initiateHeavySpeedTest() {
        // The reply is discarded, so this returns once the POST completes and yields nothing about
        // the test itself.
        httpClient.post(endpoint("speedtest-heavy"))
    }

    override suspend fun getDevices(): List<Device> {
        val response = httpClient.get(endpoint("devices")) {
            accept(ContentType.Application.Json)
        }
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        return response.body()
    }

    override suspend fun updateRestriction(path: String, segment: Map<String, Any?>): Restriction {
        // path is appended under restrictions, the same form that getRestriction and
        // deleteRestriction use for their id.
        val response = httpClient.patch(endpoint("restrictions/$path")) {
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            jsonBody(segment)
        }
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        return response.body()
    }

    override suspend fun getUnits(): List<CloudUnit> {
        val response = httpClient.get(endpoint("units")) {
            accept(ContentType.Application.Json)
        }
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        return response.body()
    }

    override suspend fun createRestriction(data: Map<String, Any?>): Restriction {
        // Creation POSTs the map to the collection path restrictions, while updates PATCH
        // restrictions/<path>.
        val response = httpClient.post(endpoint("restrictions")) {
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            jsonBody(data)
        }
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        return response.body()
    }

    override suspend fun postService(path: String): Service {
        // POST with no body and no Content-Type; the Service returned is decoded from the reply.
        val response = httpClient.post(endpoint("services/$path")) {
            accept(ContentType.Application.Json)
        }
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        return response.body()
    }

    /**
     * Reads the same "usersites" resource that updateUsersite patches.
     */
    override suspend fun getUsersite(): ComponentDescriptor<StarryUsersite> {
        val response = httpClient.get(endpoint("usersites")) {
            accept(ContentType.Application.Json)
        }
        return response.wrap(typeInfo<StarryUsersite>())
    }

    override suspend fun createService(schedule: Map<String, Any?>): Service {
        // Same collection-level POST pattern as createRestriction, applied to services.
        val response = httpClient.post(endpoint("services")) {
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            jsonBody(schedule)
        }
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        return response.body()
    }

    override suspend fun deleteService(path: String): ComponentDescriptor<Unit?> {
        // This call sends no Accept header, and, like deleteDevice, it leaves non-success statuses
        // to wrap rather than throwing.
        val response = httpClient.delete(endpoint("services/$path"))
        return response.wrap(typeInfo<Unit?>())
    }
}
