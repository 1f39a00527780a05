package app.state

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import wrapping.suspend.SuspendingTransform
import wrapping.suspend.SuspendingWrappers
import kotlin.coroutines.CoroutineContext

@Suppress("LeakingThis")
abstract class StatefulViewModel(initialStateValue: Any, private val lifecycleAware: Boolean = true) : ViewModelBase(),
    RememberObserver {
    /**
     * Assigned in startLoading and stopLoading; using coroutineScope before the first start throws, because
     * this lateinit is still unset.
     */
    private lateinit var job: Job

    protected val coroutineScope = object : CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = job + Dispatchers.Main
    }

    private val _loadingState = mutableStateOf(false)
    val loadingState: State<Boolean>
        get() = _loadingState
    private val mutableStateStore = SuspendingWrappers.wrapValue(initialStateValue)
    val stateStore: SuspendingTransform
        get() = mutableStateStore

    // Starts locked, so submitted values wait until loading has started.
    private var mutex = Mutex(true)

    final override fun onRemembered() {
        if (lifecycleAware) {
            startLoading()
        }
    }

    fun startLoading() {
        if (!loadingState.value) {
            // Created on the first start; later starts reuse the fresh job that stopLoading leaves.
            // Being a supervisor, one failing submission does not cancel the others.
            if (!::job.isInitialized) job = SupervisorJob()
            // Lets submissions that were queued while stopped run now. The guard above keeps this
            // from unlocking an already unlocked mutex, which would throw.
            mutex.unlock()
            _loadingState.value = true
            onLoadingStarted()
        }
    }

    /** Returns the submission, so a caller can wait until the value is applied. */
    protected fun submitValue(value: Any): Job {
        return coroutineScope.launch {
            mutex.withLock {
                // The state store is always changed on the main thread.
                withContext(Dispatchers.Main) {
                    mutableStateStore.transform(value)
                }
            }
        }
    }

    final override fun onForgotten() {
        if (lifecycleAware) {
            stopLoading()
        }
    }

    final override fun onAbandoned() {
        if (lifecycleAware) {
            stopLoading()
        }
    }

    fun stopLoading() {
        if (loadingState.value) {
            onLoadingFinished()
            job.cancel()
            // A fresh job, so values submitted after a stop are kept for the next start.
            job = SupervisorJob()
            // Swaps in a locked mutex without suspending, so values submitted after a stop wait for
            // the next start; a cancelled holder releases only the old one.
            mutex = Mutex(true)
            _loadingState.value = false
        }
    }

    protected open fun onLoadingFinished() {}
    protected open fun onLoadingStarted() {}

    companion object
}
