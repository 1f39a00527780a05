/*
 * Supplies the main-looper Handler as the lazy initializer behind getMainHandler.
 */
package painter

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
