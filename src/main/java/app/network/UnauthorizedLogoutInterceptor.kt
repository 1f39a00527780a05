/*
 * Sends a local unauthorized broadcast when a response comes back with code 401, unless the
 * request carried an X-IgnoreAuth header.
 */
package app.network

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.res.IntentActions
import okhttp3.Interceptor
import okhttp3.Response

class UnauthorizedLogoutInterceptor(
    private val localBroadcastManager: LocalBroadcastManager
) : Interceptor {

    private val unauthorizedIntent: Intent = Intent(IntentActions.unauthorizedAction())

    /**
     * Only the header's presence is checked, so any value, even an empty one, skips the broadcast.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.request()
        .let { ignoreAuthCheck -> (ignoreAuthCheck.header("X-IgnoreAuth") != null) to chain.proceed(ignoreAuthCheck) }
        .let { (ignoreAuthCheck, response) ->
            if (!ignoreAuthCheck && response.code == 401)
                localBroadcastManager.sendBroadcast(unauthorizedIntent)
            // The response is returned unchanged in every case.
            response
        }
}
