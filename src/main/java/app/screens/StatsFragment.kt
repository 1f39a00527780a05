/*
 * Drives an animated speed test gauge by moving InternetSpeedometerView properties with
 * ObjectAnimators built in onViewCreated from PropertyValuesHolders kept as fields. Each
 * PlayerControlsView callback retargets a holder from the view's current value to the new one and
 * restarts the matching animator, so the gauge eases from where it is. onResume starts observing
 * updates and runs a test, and onPause cancels it; button clicks start a test. hideControls sends
 * the speeds to zero, then loops the indicator rotation until showControls clears keepAnimating.
 * All animators are lateinit, so no callback may arrive before onViewCreated.
 */
package app.screens

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.common.clicks
import app.logging.GlobalLogger
import app.presenter.SpeedtestPresenter
import app.res.StringRes
import app.ui.binding.ScrollSpeedometerBinding
import app.view.PlayerControlsView
import com.norrovex.quasar.ui.widget.InternetCircleWaveView
import com.norrovex.quasar.ui.widget.InternetSpeedometerView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StatsFragment : BaseFragment2(), PlayerControlsView {
    private lateinit var binding: ScrollSpeedometerBinding

    public override lateinit var presenter: SpeedtestPresenter

    override fun getCount(): Int = StringRes.statsTitle

    override val screenName: String = "Stats"

    /**
     * These holders are shared with the animators, so changing a holder's values changes what its
     * animator plays on the next start.
     */
    private val downloadSpeedHolder =
        PropertyValuesHolder.ofInt(InternetSpeedometerView.DOWNLOAD_SPEED, 0)

    private val uploadSpeedHolder =
        PropertyValuesHolder.ofInt(InternetSpeedometerView.UPLOAD_SPEED, 0)

    private val latestSpeedHolder =
        PropertyValuesHolder.ofInt(InternetSpeedometerView.LATEST_SPEED, 0)

    private val usageHolder =
        PropertyValuesHolder.ofFloat(InternetSpeedometerView.USAGE, 0f)

    private val waveMultiplierHolder =
        PropertyValuesHolder.ofFloat(InternetSpeedometerView.WAVE_MULTIPLIER, 0f)

    /**
     * This one is never retargeted: every cycle runs the factor from 0 to 1.
     */
    private val indicatorRotateHolder =
        PropertyValuesHolder.ofFloat(InternetSpeedometerView.INDICATOR_ROTATE_ANGLE_FACTOR, 0f, 1f)

    private lateinit var speedNumberAnimator: ObjectAnimator

    private lateinit var usageNumberAnimator: ObjectAnimator

    private lateinit var waveMultiplierAnimator: ObjectAnimator

    private lateinit var indicatorRotateAngleFactorAnimator: ObjectAnimator

    /**
     * Cached so showWave can reapply it when it settles the gauge without animating.
     */
    private var planSpeed = 0

    /**
     * Together with lastUploadTarget, this records the last targets so that showWave only restarts
     * the animation for new values.
     */
    private var lastDownloadTarget = 0

    private var lastUploadTarget = 0

    private var keepAnimating = false

    /**
     * Writes the value to the view and keeps a copy in planSpeed for showWave.
     */
    override fun setProgress(ping: Int) {
        binding.speedometerView.planSpeed = ping
        planSpeed = ping
    }

    override fun showWave(download: Int, upload: Int, color: InternetCircleWaveView.IndicatorColor) {
        binding.speedometerView.also {
            downloadSpeedHolder.setIntValues(it.downloadSpeed, download)
            uploadSpeedHolder.setIntValues(it.uploadSpeed, upload)
            // The latest-speed needle follows the download target.
            latestSpeedHolder.setIntValues(it.latestSpeed, download)
            it.indicatorColor = color
            // For example, showWave(50, 10) starts a 1000 ms animation after a 750 ms delay. A
            // repeat of (50, 10) does not restart it. If the animator is idle, end() snaps the
            // view to the holders' end values instead.
            if (lastDownloadTarget != download || lastUploadTarget != upload) {
                speedNumberAnimator.start()
                lastDownloadTarget = download
                lastUploadTarget = upload
            } else if (!speedNumberAnimator.isStarted && !speedNumberAnimator.isRunning) {
                it.planSpeed = planSpeed
                speedNumberAnimator.end()
            }
        }
    }

    override fun showPlayerTitle(lastSpeedTestFormattedTime: String) {
        binding.textView.text = lastSpeedTestFormattedTime
    }

    override fun setDuration(duration: Int) {
        binding.speedometerView.ping = duration
    }

    override fun setVolume(volume: Float) {
        binding.speedometerView.also {
            waveMultiplierHolder.setFloatValues(it.waveMultiplier, volume)
            // start() replays from the current multiplier, so rapid calls interrupt each other
            // rather than queue.
            waveMultiplierAnimator.start()
        }
    }

    override fun showControls() {
        keepAnimating = false
    }

    override fun hideControls() {
        binding.button.isEnabled = false
        // Zeroing the targets makes the next nonzero reading in showWave always animate.
        lastDownloadTarget = 0
        lastUploadTarget = 0
        binding.speedometerView.also {
            downloadSpeedHolder.setIntValues(it.downloadSpeed, 0)
            uploadSpeedHolder.setIntValues(it.uploadSpeed, 0)
            latestSpeedHolder.setIntValues(it.latestSpeed, 0)
            // Set before the animation starts so the rotation loop begun on its end keeps
            // repeating.
            keepAnimating = true
            // Clearing the listeners first keeps a single end listener. The listener also removes
            // itself, so later starts from showWave don't trigger the rotation.
            speedNumberAnimator.removeAllListeners()
            speedNumberAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    speedNumberAnimator.removeListener(this)
                    startIndicatorRotation()
                }
            })
            speedNumberAnimator.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollSpeedometerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Cancels the test and stops the view animation, mirroring what onResume started.
        presenter.cancelSpeedtest()
        binding.speedometerView.stopAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Observing is restarted on each resume, along with a new test.
        presenter.observeUpdates()
        presenter.runSpeedtest()
        binding.speedometerView.startAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.speedometerView.also {
            val animatorSet =
                ObjectAnimator.ofPropertyValuesHolder(
                    it,
                    downloadSpeedHolder,
                    uploadSpeedHolder,
                    latestSpeedHolder
                )
            // The speed and usage animators both wait 750 ms before moving, which keeps them in
            // step.
            animatorSet.startDelay = 750
            animatorSet.duration = 1000
            speedNumberAnimator = animatorSet

            val usageAnimator =
                ObjectAnimator.ofPropertyValuesHolder(it, usageHolder)
            usageAnimator.startDelay = 750
            usageAnimator.duration = 1000
            usageNumberAnimator = usageAnimator

            val waveAnimator =
                ObjectAnimator.ofPropertyValuesHolder(it, waveMultiplierHolder)
            waveAnimator.duration = 250
            waveMultiplierAnimator = waveAnimator

            val rotateIndicator =
                ObjectAnimator.ofPropertyValuesHolder(it, indicatorRotateHolder)
            rotateIndicator.duration = 1000
            // The shared linear interpolator gives the rotation a constant speed.
            rotateIndicator.interpolator = interpolator
            rotateIndicator.startDelay = 750
            indicatorRotateAngleFactorAnimator = rotateIndicator

            // onEach sits upstream of flowOn, so startSpeedtest runs on the default dispatcher. catch logs
            // the error and completes the flow, so clicks are no longer handled after an error.
            binding.button.clicks()
                .onEach { presenter.startSpeedtest() }
                .flowOn(dispatchers.defaultDispatcher)
                .catch { GlobalLogger.error("Error listening to Speed Test click events.", it) }
                .launchIn(this)
        }
    }

    fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    override fun setPlayState(playPauseEnabled: Boolean, activated: Boolean) {
        binding.button.isEnabled = playPauseEnabled
        binding.button.isActivated = activated
    }

    override fun setSpeed(usage: Float) {
        binding.speedometerView.also {
            usageHolder.setFloatValues(it.usage, usage)
            // Animates usage from its current value to the new one over 1000 ms after the delay.
            usageNumberAnimator.start()
        }
    }

    // Repeats the indicator rotation for as long as keepAnimating stays set.
    fun startIndicatorRotation() {
        // Clearing the listeners prevents a second listener from stacking when this is called
        // again.
        indicatorRotateAngleFactorAnimator.let {
            it.removeAllListeners()
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // After the first cycle the 750 ms delay drops to 1 ms, so cycles run nearly
                    // back to back, and later calls keep the 1 ms delay. Once keepAnimating is
                    // false, the current cycle finishes and the listener detaches.
                    it.startDelay = 1
                    if (keepAnimating) it.start() else it.removeListener(this)
                }
            })
            it.start()
        }
    }

    companion object {
        /**
         * A single interpolator instance is shared by every instance of the fragment.
         */
        private val interpolator = LinearInterpolator()

        fun create(): StatsFragment = StatsFragment()
    }
}
