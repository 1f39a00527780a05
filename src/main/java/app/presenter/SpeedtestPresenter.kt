package app.presenter

import app.cloud.BillingLimitsFlow
import com.norrovex.quasar.api.model.stats.SpeedtestStat
import app.connectivity.ConnectionScope
import app.connect.RouterNetworkSourceRepository
import app.coroutines.Dispatchers
import app.action.AppReviewAction as ReviewTrigger
import app.flow.FlowOps
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.logging.GlobalLogger
import app.ui.mapper.SpeedtestStatMapper
import app.model3.SpeedtestModel
import app.network.model.BillingLimits as SpeedThreshold
import appreview.AppReviewController
import app.router.SpeedtestStatRepository
import devicestats.SpeedtestStatSource
import devicestats.ThroughputMonitor
import app.time.TimeProvider2
import app.view.PlayerControlsView

class SpeedtestPresenter(
    private val dispatchers: Dispatchers,
    private val view: PlayerControlsView,
    private val getSpeedtests: SpeedtestStatSource,
    private val getCurrentUsageInMbits: ThroughputMonitor,
    private val planSpeed: BillingLimitsFlow,
    private val getNetworkSourceChanges: RouterNetworkSourceRepository,
    private val performSpeedtest: SpeedtestStatRepository,
    private val speedtestMapper: SpeedtestStatMapper,
    private val timeProvider: TimeProvider2,
    private val appReviewController: AppReviewController
) : ScopedPresenter(dispatchers) {

    companion object
    // Current Network Source
    private var source: ConnectionScope? = null

    // Previous Speedtest Result
    private var lastResult: SpeedtestModel? = null

    // Speed Threshold
    private var threshold: SpeedThreshold? = null

    // Stored Speedtest Results Job
    private var speedtestJob: kotlinx.coroutines.Job? = null

    // Speedtest Run Job
    private var collectJob: kotlinx.coroutines.Job? = null

    /**
     * With a null source, for example before the first network source update, the test runs
     * against REMOTE.
     */
    private fun speedtestFlow(source: ConnectionScope?): kotlinx.coroutines.flow.Flow<SpeedtestStat?> {
        // Run a speedtest on the given source, remote when none is known
        return FlowOps.fromSupplier {
            performSpeedtest.loadStat(
                connectionMode = source ?: ConnectionScope.REMOTE
            )
        }
    }

    /**
     * The play button is enabled again so the user can retry after a failed run.
     */
    private fun speedtestFailed(view: PlayerControlsView) {
        // Notify user error running speedtest
        view.showControls()
        view.showSnackbar(null)

        // Reset play pause button
        view.setPlayState(true, true)

        // Display previous result
        lastResult?.let { showResult(view, it) }
    }

    private fun speedtestFinished(
        view: PlayerControlsView
    ) {
        // Show controls on speedtest end
        view.showControls()

        // Reset play pause button
        view.setPlayState(true, true)
    }

    private fun showResult(
        view: PlayerControlsView,
        model: SpeedtestModel
    ) {
        view.showWave(model.downloadSpeed, model.uploadSpeed, model.color)
        view.showPlayerTitle(model.formattedLastTime)
        view.setDuration(model.ping)
    }

    private fun promptReviewIfThresholdExceeded(results: kotlinx.coroutines.flow.Flow<SpeedtestModel>)
            : kotlinx.coroutines.flow.Flow<SpeedtestModel> {
        return thresholdFilter(results)
                // Start 4s after notifying user of new speedtest result
            .onEach {
                // This delay sits inside onEach, so the next result waits behind it. The review
                // request runs only after the result has been shown upstream.
                delay(4000)
                appReviewController.dispatchAction(ReviewTrigger.RUN_SPEEDTEST)
                appReviewController.requestRateApp()
            }
            .catch { error ->
                GlobalLogger.shared.error("Error showing speedtest app review dialog.", error)
            }
    }

    // Filter results to the ones that reach the user speed threshold
    private fun thresholdFilter(results: kotlinx.coroutines.flow.Flow<SpeedtestModel>)
            : kotlinx.coroutines.flow.Flow<SpeedtestModel> = kotlinx.coroutines.flow.flow {
        results.collect { model ->
            val threshold =
                threshold?.let { currentThreshold ->
                    // Threshold is reached if the download and upload speed reach the threshold download and upload speed
                    model.downloadSpeed >= currentThreshold.download && model.uploadSpeed >= currentThreshold.upload
                }
            // A null threshold (plan speed not loaded yet) gives null here, so no result reaches
            // the review prompt until billing limits arrive. Both speeds must reach their
            // minimums.
            if (threshold == true) {
                emit(model)
            }
        }
    }

    // Only pass results newer than the last shown one
    private fun filterNewerResults(results: kotlinx.coroutines.flow.Flow<SpeedtestModel>)
            : kotlinx.coroutines.flow.Flow<SpeedtestModel> = kotlinx.coroutines.flow.flow {
        results.collect { model ->
            val previous = lastResult
            // Strictly newer only: a result with the same timestamp as the last shown one is
            // dropped, so a run that returns an already stored stat is not shown twice. With no
            // previous result, everything passes.
            if (previous == null || previous.lastTimeInstance < model.lastTimeInstance) {
                emit(model)
            }
        }
    }

    /**
     * Starting the flow cancels the stored-results job, so stored stats cannot overwrite the
     * screen mid-run. When the run ends, by success or error, runSpeedtest resumes loading stored
     * results.
     */
    fun startSpeedtest() {
        // Run a speedtest on the current network source
        val connectivity = speedtestFlow(source)
            .onStart { cancelSpeedtest() }
            .onCompletion { runSpeedtest() }

        // Throttle speedtest runs and fail when no stat is returned
        val connectivityModel = FlowOps.decorate(
            FlowOps.throttleFirst(connectivity, 3000L, timeProvider)
                .onEach { stat ->
                    if (stat == null) {
                        // A null stat is turned into an error so it reaches the onErrorAction
                        // branch and the user sees the failure state instead of nothing.
                        throw NoSuchElementException("Error running Speedtest; No Stat Returned.")
                    }
                }
                .filterNotNull()
        )
        // Map SpeedtestStat domain model to SpeedtestModel
        val results = kotlinx.coroutines.flow.flow {
            connectivityModel.collect { stat ->
                emit(speedtestMapper.mapSpeedtestStat(stat))
            }
        }
        // flowOn is placed before onStart, so only the stat mapping runs on the default
        // dispatcher. The view calls here run in the presenter scope's context.
        val resultsUI = results
            .flowOn(dispatchers.defaultDispatcher)
            .onStart {
                // Remove all UI elements from screen except for wave
                view.hideControls()

                // Disable play/pause button
                view.setPlayState(false, false)
            }
        // On any upstream error, the controls, the error and the previous result are restored
        // before the error goes further down.
        val connectivityResults = FlowOps.onErrorAction(resultsUI) {
            speedtestFailed(view)
        }
        val finishedConnectivity = connectivityResults
            .onEach { speedtestFinished(view) }

        // Prompt for an app review after the speedtest finishes
        collectJob = promptReviewIfThresholdExceeded(
            filterNewerResults(finishedConnectivity)
                .onEach { model ->
                    // Set the last time the speedtest was run
                    lastResult = model
                }
                // Notify View we have a new result
                .onEach {
                    showResult(view, it)
                }
                .catch { error ->
                    GlobalLogger.shared.error("Error running speed test.", error)
                }
        ).launchIn(this)
    }

    // Load stored speedtest results and show the newest
    fun runSpeedtest() {
        // Only one stored-results collection runs at a time. A new call replaces the previous one.
        speedtestJob?.cancel()
        // Caches are bypassed so the list holds results written by a run that just finished.
        val statsFlow = getSpeedtests.statsFlow(isShort = false)
        val speedtestModel = kotlinx.coroutines.flow.flow {
            statsFlow.collect { speedtest ->
                emit(speedtestMapper.mapSpeedtestStat(stat = speedtest))
            }
        }

        // Filter Results older than current result
        speedtestJob = filterNewerResults(
            speedtestModel
                .conflate()
                .flowOn(dispatchers.defaultDispatcher)
                .onStart { view.setPlayState(true, true) }
        )
            .onEach { result -> lastResult = result }
            .onEach { result -> showResult(view, result) }
            .catch { error ->
                GlobalLogger.shared.error("Error retrieving speedtest", error)
                // If stored results fail, a running speedtest collection is stopped too, and the
                // last known result is shown again.
                collectJob?.cancel()
                lastResult?.let { showResult(view, it) }
            }
            .launchIn(this)
    }

    // Observe plan speed, current usage and network source changes
    fun observeUpdates() {
        // The limits kept here are what thresholdFilter compares against. minDownload also sets
        // the progress value.
        planSpeed.billingLimits()
            .flowOn(dispatchers.defaultDispatcher)
            .onEach { threshold = it }
            .onEach { limit -> limit.download.let(view::setProgress) }
            .catch { error ->
                GlobalLogger.shared.error("Error retrieving plan speed", error)
            }
            .launchIn(this)

        // Get Current Usage in Mbits
        getCurrentUsageInMbits.observeThroughput()
            .flowOn(dispatchers.defaultDispatcher)
            .onEach { observeUpdate ->
                val speed = observeUpdate.speed.toFloat()
                val volume = observeUpdate.volume.toFloat()
                view.setSpeed(speed)
                view.setVolume(volume)
            }
            .catch { error ->
                GlobalLogger.shared.error("Error retrieving current usage", error)
            }
            .launchIn(this)

        // Get Network Source Changes
        getNetworkSourceChanges.getNetworkSourceFlow()
            .flowOn(dispatchers.defaultDispatcher)
            .onEach { observeUpdate -> source = observeUpdate }
            .catch { error ->
                GlobalLogger.shared.error("Error retrieving Network Source changes.", error)
            }
            .launchIn(this)
    }

    // Cancel the stored speedtest results job
    fun cancelSpeedtest() {
        // Only the stored-results job is cancelled. An ongoing run in collectJob keeps going.
        speedtestJob?.cancel()
    }
}
