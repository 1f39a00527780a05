/*
 * Supplies a push notification token from Firebase Messaging and caches it in a state flow. Both
 * provide and storeToken hold one mutex, so a fetch and a store from outside never interleave.
 */
package app.common

import app.logging.GlobalLogger
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await

data class AndroidPushNotificationTokenProvider(

    private val stateFlow: MutableStateFlow<Token?> = MutableStateFlow(null),

    private val mutex: Mutex = Mutex()
): Token.TokenProvider {

    private suspend fun fetchFcmToken(): Token? {

        // Any failure of the Firebase task is logged and turned into null instead of being thrown
        // to the caller.
        val fcmToken = try {

            FirebaseMessaging.getInstance().token.await()
        }
        catch(e: Exception) {

            GlobalLogger.warn("Error retrieving current push notification token.", e)

            null
        }

        return fcmToken?.let { token ->

            Token(token)
        }
    }

    override suspend fun provide(): Token? {

        mutex.withLock {

            // A token already held in the state flow is returned without asking Firebase again
            stateFlow.value?.let {

                return it
            }

            val fcmToken = fetchFcmToken()

            // Null is emitted too, which leaves the cache empty so the next call asks Firebase
            // again.
            stateFlow.emit(fcmToken)

            return fcmToken
        }
    }

    suspend fun storeToken(token: Token?) {

        mutex.withLock {

            stateFlow.emit(token)
        }
    }
}
