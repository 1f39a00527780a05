/*
 * Sets up the Zendesk SDK when constructed, picking a host and decoded app and client ids for the
 * current environment, then serves SupportRepository on top of it. tagIdsFor maps a unit state to
 * fixed tag ids, and setUserJwt sets the SDK identity. createTicket turns the SDK's callback-based
 * createRequest into a suspending call, with CreateRequestCallback resuming the suspended caller.
 */
package support

import android.content.Context
import app.common.StringDecoder as SecretObfuscator
import app.info.AppInfo
import app.info.AppEnvironment as Environment
import app.device2.ProductLine
import app.pairing.UnitState
import app.unit.toUnitType
import com.norrovex.quasar.exception.CreateSupportTicketException
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import com.zendesk.service.ErrorResponse
import com.zendesk.service.SafeZendeskCallback
import com.zendesk.service.ZendeskCallback
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.Support

class ZendeskSupportRepository @Inject constructor(
  context: Context,
  appInfo: AppInfo,
  secretObfuscator: SecretObfuscator,
  private val zendesk: Zendesk,
  private val zendeskSupport: Support,
): SupportRepository {
  private var jwt: String? = null

  /**
   * zendesk.init must run before zendeskSupport.init, which receives the initialised Zendesk
   * instance.
   */
  init {
    // Only integration gets the sandbox host; stage and production share the other one.
    val environment: String = if (appInfo.environment.value == Environment.getIntegration()) {
      "https://support-sandbox.example"
    } else {
      "https://support.example"
    }
    // Any environment other than integration, stage or production throws IllegalStateException
    // here, so construction itself fails.
    val zendeskAppId: String = when (appInfo.environment.value) {
      Environment.getIntegration() -> "EV0zYAVBFxkUZ1INQlBMGnJXZxxSbhFRRD8fTS0AQ2ddWWhNdEgVMk9wQ3MTbBEG"
      Environment.getStage() -> "QF1kMFURGB8XZlFdRlNHTnsHaxEJO0ZTEjtOH34BFjFYXzkWdh8VMkskFycQOhBV"
      Environment.getProduction() -> "GwYzMQsTRU9BZgFRRlZGHXYEYhcGaBIHQzgRHX8BQmFWX2pLJhQVZE9zRiMQaEZd"
      else -> error("Unexpected environment")
    }
    val zendeskClientId: String = when (appInfo.environment.value) {
      Environment.getIntegration() -> "TgowO19FfglEPzoLTFwQRjc6ZxMEPUEHE24YHn8KRGAMXm0aJR8="
      Environment.getStage() -> "TgowO19FfglEPzoLTFwQRjc6ZkUGOxQGGT4QGytYEWMLX21KdEg="
      Environment.getProduction() -> "TgowO19FfglEPzoLTFwQRjc6MkIIPRBTQ2pOEXdaRTQLX2QWcR0="
      else -> error("Unexpected environment")
    }

    // Both ids pass through decode; the stored strings are never handed to the SDK as they are.
    zendesk.init(
      context,
      environment,
      secretObfuscator.decode(zendeskAppId),
      secretObfuscator.decode(zendeskClientId)
    )

    zendeskSupport.init(zendesk)
  }

  override fun tagIdsFor(unitState: UnitState?): List<Long> {
    // Every result starts with the version tag, so the list holds one or two ids.
    val version = 115001645567L
    val totem = 115002020868L
    val tomahawk = 360001896073L

    // Order matters. ThirdPartyRouter is checked first. Then the toUnitType checks run before the
    // Totem and Tomahawk subtype checks. A null state matches nothing and gets only the version tag.
    return when {
      // Third-party trumps all, return before unitType check
      unitState is UnitState.ThirdPartyRouter -> listOf(version, 360003448553L/*third-party*/)

      // toUnitType is evaluated again on the next line, so a state that reaches it is converted
      // twice.
      unitState?.let { toUnitType(it) } == ProductLine.TOMAHAWK -> listOf(version, tomahawk)
      unitState?.let { toUnitType(it) } == ProductLine.TOTEM -> listOf(version, totem)

      unitState is UnitState.Totem -> listOf(version, totem)
      unitState is UnitState.Tomahawk -> listOf(version, tomahawk)

      // Fall back to the unit type carried by None
      unitState is UnitState.None && unitState.unitType == ProductLine.TOTEM -> listOf(version, totem)
      // For example, a None state carrying TOMAHAWK that no earlier branch matched returns
      // listOf(version, tomahawk), two ids.
      unitState is UnitState.None && unitState.unitType == ProductLine.TOMAHAWK -> listOf(version, tomahawk)

      else -> listOf(version)
    }
  }

  /**
   * Each call replaces the SDK identity, so the latest JWT wins.
   */
  override fun setUserJwt(jwt: String) {
    this.jwt = jwt
    zendesk.setIdentity(JwtIdentity(jwt))
  }

  override suspend fun createTicket(
    title: String,
    body: String,
    tags: List<String>
  ) {
    // Suspends until the callback resumes it: success returns Unit, and an SDK error is rethrown
    // as CreateSupportTicketException carrying its reason.
    return suspendCoroutine { continuation ->
      val request = CreateRequest()
      request.subject = title
      request.description = body
      request.tags = tags

      val callback = SafeZendeskCallback.from(CreateRequestCallback(continuation))

      // If the provider is unavailable, the exception thrown here reaches the caller before any
      // request is sent, and the callback never runs.
      val provider = zendeskSupport.provider()?.requestProvider()
        ?: throw CreateSupportTicketException("Unable to access Zendesk provider")

      provider.createRequest(
        request,
        callback
      )
    }
  }

  companion object {
    const val maxTags = 8
  }

  /**
   * A Continuation may be resumed only once, and each callback method resumes it exactly once.
   */
  class CreateRequestCallback(
    private val continuation: Continuation<Unit>,
  ): ZendeskCallback<Request>() {
    override fun onSuccess(request: Request) {
      continuation.resume(Unit)
    }

    override fun onError(errorResponse: ErrorResponse) {
      continuation.resumeWithException(
        CreateSupportTicketException(
          message = errorResponse.reason
        )
      )
    }
  }
}
