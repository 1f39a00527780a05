/*
 * Makes the presenter its own coroutine scope on the main dispatcher, with a new SupervisorJob per
 * loading start, cancelled when loading finishes. coroutineContext throws until onLoadingStarted
 * first runs, because job is lateinit.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.state.StatefulViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

abstract class ScopedPresenter(
    private val dispatchers: Dispatchers
) : StatefulViewModel(initialStateValue = Unit), CoroutineScope {

    private lateinit var job: Job
    override val coroutineContext: CoroutineContext
        get() = job + dispatchers.mainDispatcher()

    override fun onLoadingStarted() {
        job = SupervisorJob()
    }

    override fun onLoadingFinished() {
        job.cancel()
    }

    protected fun getDispatchers(): Dispatchers = dispatchers

    /**
     * Starts loading only when loadingState is not true, including when it is null.
     */
    fun showIfIdle() {
        if (loadingState.value != true) {
            startLoading()
        }
    }

    fun hideIfBusy() {
        if (loadingState.value == true) {
            stopLoading()
        }
    }
}
