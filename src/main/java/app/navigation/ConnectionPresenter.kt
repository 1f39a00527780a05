/*
 * Navigator for the connection screen whose only work is to start and stop a
 * LoadingDialogController bound to that fragment when the screen's start and stop calls arrive.
 */
package app.navigation

import app.screens.ConnectionFragment
import com.norrovex.quasar.navigator.ConnectionCallbacks
import com.norrovex.quasar.navigator.LifecycleAware
import com.norrovex.quasar.navigator.NavigatorListener

class ConnectionPresenter(
    fragment: ConnectionFragment,
    parentsListener: NavigatorListener
) :
    BaseFragmentNavigator(fragment, parentsListener), ConnectionCallbacks, LifecycleAware {
    private val connectionDelegate: LoadingDialogController = LoadingDialogController(fragment)

    override fun start() {
        connectionDelegate.start()
    }

    override fun stop() {
        connectionDelegate.stop()
    }
}
