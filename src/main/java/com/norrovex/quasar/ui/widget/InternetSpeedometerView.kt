/*
 * Wraps the gauge and its text readouts in a ConstraintLayout. The constructor inflates and binds
 * a layout, and each public property forwards its value to the wave view or writes it into a text
 * view. Most setters return early when the value is unchanged, so repeating the same value does
 * nothing. The companion's Property objects expose these properties through get and set, so a
 * property animator can drive them frame by frame through the same setters.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Property
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.CurrencyFormatter
import app.common.formattedStringProvider
import app.res.StringIds
import app.res.StringRes
import app.ui.binding.WaveStatusBinding

class InternetSpeedometerView : ConstraintLayout {
    private lateinit var binding: WaveStatusBinding
    /**
     * The −1 start values here and below ensure that the constructor's assignments of 0 run each
     * setter once.
     */
    var latestSpeed = -1
        set(value) {
            if (value != field) {
                field = value
                binding.waveView.setLatestSpeed(field)
            }
        }

    /**
     * Starts at 0 and is not assigned in the constructor, so the wave view keeps its own 0 until a
     * different value arrives. Forwarding makes the wave view rebuild its end label and redraw.
     */
    var planSpeed: Int = 0
        set(value) {
            if (value != field) {
                field = value
                binding.waveView.planSpeed = field
            }
        }

    var downloadSpeed: Int = -1
        set(value) {
            if (value != field) {
                field = value
                // Pads the value to at least three characters, right-aligned: 7 becomes "  7" and
                // 1234 stays "1234".
                val formattedText = String.format("%3s", field)
                binding.speedText.text = formattedText
            }
        }

    var uploadSpeed: Int = -1
        set(value) {
            if (value != field) {
                field = value
                // Same three-character padding, written to the detail text.
                val formattedText = String.format("%3s", field)
                binding.detailText.text = formattedText
            }
        }

    var usage: Float = -1f
        set(value) {
            if (value != field) {
                field = value
                binding.statusText.text = CurrencyFormatter.formatAmount(context, field.toDouble(), 1, true)
            }
        }

    var waveMultiplier: Float = 1f
        set(value) {
            if (value != field) {
                field = value
                // Forwarding only on change matters here, because each change in the wave view
                // recomputes waveFrequency and rescales its elapsed time.
                binding.waveView.waveMultiplier = field
            }
        }

    /**
     * Forwarded on every assignment without an equality check; the wave view uses the new angle on
     * its next draw.
     */
    var indicatorRotateAngleFactor = 1f
        set(value) {
            field = value
            binding.waveView.indicatorRotateAngleFactor = field
        }

    var indicatorColor: InternetCircleWaveView.IndicatorColor =
        InternetCircleWaveView.IndicatorColor.FAST_COLOR
        set(value) {
            // Forwarded on every assignment, so setting GRADIENT again rebuilds the wave view's
            // sweep gradient.
            field = value
            binding.waveView.indicatorColor = field
        }

    /**
     * Built once from the ping format resource and called with each new ping value.
     */
    private val pingTextFormatter = formattedStringProvider(StringRes.ping_format)

    var ping: Int = -1
        set(value) {
            if (value != field) {
                field = value
                binding.subtitleText.text = pingTextFormatter(value)
            }
        }

    /**
     * Inflates the layout with this view as parent and binds it, then sets the readouts to 0 so
     * every text view shows a first value. planSpeed, waveMultiplier and the indicator values keep
     * their defaults.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding = WaveStatusBinding.bind(LayoutInflater.from(context).inflate(StringIds.view_internet_speedometer, this))
        downloadSpeed = 0
        uploadSpeed = 0
        usage = 0f
        latestSpeed = 0
        ping = 0
    }

    fun startAnimation() {
        // Does nothing if binding has not been assigned yet.
        if (this::binding.isInitialized) {
            binding.waveView.startAnimation()
        }
    }

    fun stopAnimation() {
        if (this::binding.isInitialized) {
            binding.waveView.stopAnimation()
        }
    }

    companion object {
        /**
         * Each Property routes get and set through the public property, so animated values pass
         * through the same change checks and forwarding.
         */
        val DOWNLOAD_SPEED: Property<InternetSpeedometerView, Int> = object :
            Property<InternetSpeedometerView, Int>(Int::class.java, "currentDownloadSpeed") {
            override fun get(`object`: InternetSpeedometerView): Int {
                return `object`.downloadSpeed
            }

            override fun set(`object`: InternetSpeedometerView, value: Int) {
                `object`.downloadSpeed = value
            }
        }

        val UPLOAD_SPEED: Property<InternetSpeedometerView, Int> = object :
            Property<InternetSpeedometerView, Int>(Int::class.java, "currentUploadSpeed") {
            override fun get(`object`: InternetSpeedometerView): Int {
                return `object`.uploadSpeed
            }

            override fun set(`object`: InternetSpeedometerView, value: Int) {
                `object`.uploadSpeed = value
            }
        }
        val LATEST_SPEED: Property<InternetSpeedometerView, Int> = object :
            Property<InternetSpeedometerView, Int>(Int::class.java, "currentLatestSpeed") {
            override fun get(`object`: InternetSpeedometerView): Int {
                return `object`.latestSpeed
            }

            override fun set(`object`: InternetSpeedometerView, value: Int) {
                `object`.latestSpeed = value
            }
        }

        /**
         * Animating this runs the waveMultiplier setter on every frame, so the wave's speed and
         * elapsed time are rescaled continuously.
         */
        val WAVE_MULTIPLIER: Property<InternetSpeedometerView, Float> = object :
            Property<InternetSpeedometerView, Float>(Float::class.java, "multiplier") {
            override fun get(`object`: InternetSpeedometerView): Float {
                return `object`.waveMultiplier
            }

            override fun set(`object`: InternetSpeedometerView, value: Float) {
                `object`.waveMultiplier = value
            }
        }

        val USAGE: Property<InternetSpeedometerView, Float> = object :
            Property<InternetSpeedometerView, Float>(Float::class.java, "currentUsage") {
            override fun get(`object`: InternetSpeedometerView): Float {
                return `object`.usage
            }

            override fun set(`object`: InternetSpeedometerView, value: Float) {
                `object`.usage = value
            }
        }

        /**
         * Animating the factor from 0 to 1 turns the arc through one full circle; each step shows
         * on the wave view's next draw, such as a wave animation frame.
         */
        val INDICATOR_ROTATE_ANGLE_FACTOR: Property<InternetSpeedometerView, Float> = object :
            Property<InternetSpeedometerView, Float>(Float::class.java, "indicatorRotateAngleFactor") {
            override fun get(`object`: InternetSpeedometerView): Float {
                return `object`.indicatorRotateAngleFactor
            }

            override fun set(`object`: InternetSpeedometerView, value: Float) {
                `object`.indicatorRotateAngleFactor = value
            }
        }
    }
}
