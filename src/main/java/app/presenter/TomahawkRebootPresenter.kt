/*
 * Runs a reboot in the presenter's scope. It first marks the local settings as
 * CURRENTLY_REBOOTING, then checks off the main path whether the device is local. A non-local
 * result restores the earlier status and shows a snackbar with the title. A local result marks
 * rebooting through LocalRebootController. ItemFinder lookups are delegated to ResourceProvider.
 */
package app.presenter

import app.connect.IsTomahawkLocalUseCase
import app.coroutines.Dispatchers
import app.logging.GlobalLogger
import app.res.StringRes
import app.router.LocalRebootController
import app.device3.TomahawkLocalSettings
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.view.RebootView
import app.view.SnackbarView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TomahawkRebootPresenter(
    dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val view: RebootView,
    private val tomahawkLocalSettings: TomahawkLocalSettings,
    private val rebootTomahawk: LocalRebootController,
    private val isTomahawkLocal: IsTomahawkLocalUseCase
) : ScopedPresenter(dispatchers = dispatchers), ItemFinder {

    /**
     * This runs during construction, which works because resourceProvider is a constructor
     * property and is set before the class body. The string is read through title when it is
     * needed.
     */
    private val titleLazy: Lazy<*> = getItemAt(StringRes.A5)

    /**
     * The cast holds because getItemAt returns Lazy<String>.
     */
    private val title: String
        get() = titleLazy.value as String

    override fun getItemAt(i: Int): Lazy<String> {
        return resourceProvider.getItemAt(i)
    }

    override fun findItem(i: Int): Lazy<Int> {
        return resourceProvider.findItem(i)
    }

    fun reboot() {
        // This handler catches exceptions that escape the launched block. It logs them and shows a
        // snackbar whose action dismisses it.
        val handler = CoroutineExceptionHandler { _, exc ->
            GlobalLogger.error("Error rebooting tomahawk", exc)
            view.showSnackbar { view.dismissSnackbar() }
        }
        launch(handler) {
            // The previous status is saved so the non-local branch can put it back.
            val prevState = tomahawkLocalSettings.rebootStatus
            tomahawkLocalSettings.rebootStatus = TomahawkLocalSettings.RebootStatus.CURRENTLY_REBOOTING
            view.dismissSnackbar()
            val isLocal = withContext(getDispatchers().defaultDispatcher) { isTomahawkLocal.isLocal() }
            if (!isLocal) {
                tomahawkLocalSettings.rebootStatus = prevState
                view.dismissSnackbar()
                // The four trailing nulls leave those snackbar options unset.
                view.showSnackbarWithOptions(
                    title,
                    SnackbarView.SnackbarDuration.LONG,
                    { view.dismissSnackbar() }, null, null, null, null)
            } else {
                // In the local branch the status stays CURRENTLY_REBOOTING after
                // markCurrentlyRebooting runs.
                withContext(getDispatchers().defaultDispatcher) {
                    rebootTomahawk.markCurrentlyRebooting()
                }
                view.dismissSnackbar()
            }
        }
    }
}
