/*
 * Handles the broadcast by launching a coroutine in the app-wide scope that clears all data on the
 * default dispatcher and then starts the sign-in activity in a new task; if clearing throws, the
 * exception handler logs it and starts that same activity.
 */
package auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.cloud.DataResetter
import app.coroutines.Dispatchers
import app.flow.AppCoroutineScope
import app.logging.GlobalLogger
import app.device3.UserSettings
import com.norrovex.quasar.ui.activity.SignInActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Logs a signed-in user out when the broadcast arrives and then opens the sign-in screen.
 * A logout that is still running is not started again.
 */
class LogoutReceiver(
  private val logout: DataResetter,
  private val userSettings: UserSettings,
  private val appCoroutineScope: AppCoroutineScope,
  private val dispatchers: Dispatchers
) : BroadcastReceiver() {

  /**
   * Only onReceive reads and writes this, and a null or completed job lets the next broadcast
   * launch again.
   */
  private var job: Job? = null

  override fun onReceive(context: Context, intent: Intent?) {
    // With no stored userId the broadcast does nothing.
    if (userSettings.userId != null && job?.isActive != true) {
      val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        GlobalLogger.shared.error("Error while executing logout", throwable)
        with(context) { startActivity(SignInActivity.createNewTaskIntent(this)) }
      }

      job = appCoroutineScope.launch(exceptionHandler) {
        withContext(dispatchers.defaultDispatcher) { logout.clearAll() }
        with(context) { startActivity(SignInActivity.createNewTaskIntent(this)) }
      }
    }
  }
}
