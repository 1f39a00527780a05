/*
 * Navigator for the PIN code screen whose only work is to tie a LoadingDialogController for that
 * fragment to the screen's start and stop calls.
 */
package app.navigation

import app.screens.PinCodeFragment
import com.norrovex.quasar.navigator.LifecycleAware
import com.norrovex.quasar.navigator.NavigatorListener
import app.intent.PinCodeNavigator

class ResultPresenter(
    fragment: PinCodeFragment,
    parentsListener: NavigatorListener
) : BaseFragmentNavigator(fragment, parentsListener), PinCodeNavigator, LifecycleAware {
    private val connectionDelegate: LoadingDialogController = LoadingDialogController(fragment)

    override fun start() {
        connectionDelegate.start()
    }

    override fun stop() {
        connectionDelegate.stop()
    }
}
