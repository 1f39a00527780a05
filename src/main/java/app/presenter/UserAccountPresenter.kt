/*
 * On launch, checks whether a user is signed in and routes to sign-in or to the main screen. Both
 * use-case calls run on the default dispatcher inside one coroutine. A failure reading the sign-in
 * state reaches the custom exception handler, which sends the user to sign-in. A failed account
 * sync is only logged, and the user still goes to main.
 */
package app.presenter

import app.connectivity.ConnectionResult
import app.cloud.SignInStateUseCase
import app.cloud.SyncAccountUseCase
import app.coroutines.Dispatchers
import app.intent.LauncherNavigator
import app.logging.GlobalLogger
import app.pairing.SignInState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserAccountPresenter internal constructor(
    private val dispatchers: Dispatchers,
    private val navigator: LauncherNavigator,
    private val getUserState: SignInStateUseCase,
    private val loadLoggedInUserAccount: SyncAccountUseCase
) : ScopedPresenter(dispatchers) {

    /**
     * Gets the Users sign-in state and, if signed in, loads the logged-in user's account before going home.
     *
     * If retrieving the user state fails, we forward them to the SignIn screen.
     */
    fun loadLoggedInUser() {
        // The handler receives only exceptions not caught inside this block, which here means
        // failures from signInState.
        launch(UserAccountExceptionHandler()) {
            val userState = withContext(dispatchers.defaultDispatcher()) {
                getUserState.signInState()
            }

            // If there's no signed-in user, lets go back to the sign-in screen.
            if (userState != SignInState.SIGNED_IN) {
                navigator.openSignIn()

                return@launch
            }

            // Catching here keeps a sync failure from reaching the handler, which would send a
            // signed-in user to sign-in.
            try {
                val accountResponse = withContext(dispatchers.defaultDispatcher()) {
                    loadLoggedInUserAccount.syncAccount()
                }

                if (accountResponse != ConnectionResult.Success) {
                    GlobalLogger.info("Error retrieving logged-in Users Account. Cloud Response = $accountResponse")
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation of the scope still stops the coroutine instead of being
                // logged as a sync error.
                throw e
            } catch (t: Throwable) {
                GlobalLogger.error("Error attempting to load account.", t)
            }

            // Reached after a successful, unsuccessful, or throwing sync alike.
            navigator.openMain()
        }
    }

    /**
     * Registered as the CoroutineExceptionHandler context element; it logs the failure and routes
     * to sign-in.
     */
    private inner class UserAccountExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            GlobalLogger.error("Error retrieving UserState.", exception)

            navigator.openSignIn()
        }
    }
}
