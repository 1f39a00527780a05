/*
 * Draws a circular speed gauge: a filled background disc, a filled wave shape in its lower part, a
 * 270-degree track arc with a progress arc on top, and text labels at the two ends of the arc.
 * onMeasure forces a square size and computes the radius, the center and the bounds that all
 * drawing uses. onSizeChanged then builds the background shader, the labels, the sweep gradient
 * and the first wave path from those values, so it depends on onMeasure having run first. A
 * TimeAnimator, started and stopped from outside, adds frame time to elapsedSeconds and rebuilds
 * the wave path on each frame. setLatestSpeed measures the latest speed against planSpeed to
 * decide how far the progress arc sweeps.
 */
package com.norrovex.quasar.ui.widget

import android.animation.TimeAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.common.TextAppearance
import app.common.applyTextAppearance
import app.common.colorLazy
import app.common.dimenPixelOffsetLazy
import app.common.paintLazy
import app.common.textPaintLazy
import app.res.DimenRes
import app.res.IntRes
import app.res.StyleableRes
import kotlin.math.E
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.sin

/**
 * Acts as its own TimeAnimator listener, so each animation frame calls onTimeUpdate on this view.
 */
class InternetCircleWaveView : View, TimeAnimator.TimeListener {
    enum class IndicatorColor {
        FAST_COLOR,
        SLOW_COLOR,
        GRADIENT
    }

    /**
     * Chooses how the progress arc is painted: one solid color for FAST_COLOR or SLOW_COLOR, or a
     * sweep gradient for GRADIENT.
     */
    var indicatorColor: IndicatorColor = IndicatorColor.FAST_COLOR
        set(value) {
            field = value
            // The sweep gradient is centered on centerX/centerY as they are at this moment;
            // onSizeChanged builds it again once the size is known or changes.
            when (field) {
                IndicatorColor.GRADIENT -> {
                    // The stops 0, 0.75 and 1.0 place the end color at 270 degrees, the arc's full
                    // span. The arc is drawn on a rotated canvas and the shader rotates with it,
                    // so the color runs from the start color at the arc's beginning to the end
                    // color at its 270-degree end.
                    indicatorPaint.shader = SweepGradient(
                        centerX,
                        centerY,
                        intArrayOf(gradientStartColor, gradientEndColor, gradientStartColor),
                        floatArrayOf(0f, 0.75f, 1.0f)
                    )
                }

                IndicatorColor.FAST_COLOR -> {
                    indicatorPaint.shader = null
                    indicatorPaint.color = defaultIndicatorEndColor
                }

                IndicatorColor.SLOW_COLOR -> {
                    indicatorPaint.shader = null
                    indicatorPaint.color = defaultIndicatorStartColor
                }
            }
        }

    /**
     * Top speed the gauge scales against. Setting it relabels the arc's end and redraws, but the
     * end label is built only once the view has been measured; before that, onSizeChanged builds
     * it.
     */
    var planSpeed: Int = 0
        set(value) {
            field = value
            updateLabel(planSpeed.toString(), false)
            invalidate()
        }

    /**
     * Fraction of a full turn added to the arc's rotation: 1.0 adds 360 degrees and so leaves the
     * arc at its base angle of 135. The new angle shows on the next draw, and the labels stay at
     * the unrotated arc ends.
     */
    var indicatorRotateAngleFactor = 1.0f

    /**
     * Scales the wave's amplitude directly and its speed through waveFrequency = ln(e·value) = 1 +
     * ln(value), so 1 gives frequency 1 and e gives 2. Every time term is waveFrequency ×
     * elapsedSeconds, so dividing elapsedSeconds by the frequency ratio keeps that product, and
     * the wave shape, unchanged; going from 1 to e halves elapsedSeconds. Zero gives a frequency
     * of negative infinity and a negative value gives NaN.
     */
    var waveMultiplier = 1.0f
        set(value) {
            if (value != field) {
                val prevFrequency = waveFrequency
                waveFrequency = ln(E * value).toFloat()
                field = value
                // Rescale the elapsed time so the wave phase stays continuous
                elapsedSeconds /= (waveFrequency / prevFrequency)
            }
        }

    /**
     * Inner circle radius, shared by the background disc, the wave and waveBounds; set in
     * onMeasure.
     */
    private var radius: Float = 0f
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    /**
     * Rest line of the wave, radius/5 below the center.
     */
    private var waveBaseY: Float = 0f
    /**
     * Degrees the progress arc covers, from 0 up to 270, set by setLatestSpeed.
     */
    private var sweepAngle: Float = 0f
    /**
     * Animation clock in seconds, advanced by onTimeUpdate and rescaled when waveMultiplier
     * changes.
     */
    private var elapsedSeconds: Float = 0f

    // 使用延迟加载的方式获取颜色资源
    private val defaultIndicatorStartColor by colorLazy(DimenRes.indicator_start_color)
    private val defaultIndicatorEndColor by colorLazy(DimenRes.indicator_end_color)
    private val defaultIndicatorBorderColor by colorLazy(DimenRes.indicator_border_color)
    private val defaultBackgroundColor by colorLazy(DimenRes.wave_background_color)
    private val defaultWaveColor by colorLazy(DimenRes.wave_color)
    private val defaultIndicatorWidth by dimenPixelOffsetLazy(IntRes.indicator_width)
    private val defaultIndicatorSpacing by dimenPixelOffsetLazy(IntRes.indicator_spacing)

    /**
     * onSizeChanged gives this either a solid color or a vertical gradient.
     */
    private val backgroundPaint: Paint by paintLazy(Paint.ANTI_ALIAS_FLAG)
    private val indicatorPaint: Paint by paintLazy(Paint.ANTI_ALIAS_FLAG)
    /**
     * Draws the full 270-degree track under the progress arc in borderColor.
     */
    private val indicatorBorderPaint: Paint by paintLazy(Paint.ANTI_ALIAS_FLAG)
    /**
     * Keeps Paint's default fill style, so the closed wave path is painted as a solid region.
     */
    private val wavePaint: Paint by paintLazy(Paint.ANTI_ALIAS_FLAG)
    private val textPaint: TextPaint by
        textPaintLazy(
            Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG
        )

    /**
     * Square on which the indicator stroke is centered, indicatorSpacing outside the inner circle.
     */
    private val indicatorBounds = RectF()
    /**
     * Square around the inner circle; the wave's x range and its closing arc come from it.
     */
    private val waveBounds = RectF()

    /**
     * Scratch rect for measuring label text; the two rects below hold the top-left corner where
     * each label is drawn.
     */
    private val textBounds = Rect()
    private val startTextBounds = Rect()
    private val endTextBounds = Rect()

    private val wavePath = Path()
    private val defaultText = "0"

    /**
     * Null until updateLabel runs on a measured view; drawLayout skips a null layout.
     */
    private var startLayout: StaticLayout? = null
    private var endLayout: StaticLayout? = null

    /**
     * Multiplies every time term of the wave; stays 1 until waveMultiplier changes it.
     */
    private var waveFrequency = 1f
    private val timeAnimator = TimeAnimator()
    /**
     * Colors and sizes that the constructor reads from XML attributes, falling back to the
     * resource defaults.
     */
    private var gradientStartColor = 0
    private var gradientEndColor = 0
    private var borderColor = 0
    private var backgroundStartColor = 0
    private var backgroundEndColor = 0
    private var waveColor = 0
    private var indicatorWidth = 0
    private var indicatorSpacing = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The resource defaults are assigned first and are then replaced by any value the XML
        // attributes set.
        gradientStartColor = defaultIndicatorStartColor
        gradientEndColor = defaultIndicatorEndColor
        borderColor = defaultIndicatorBorderColor
        backgroundStartColor = defaultBackgroundColor
        backgroundEndColor = defaultBackgroundColor
        waveColor = defaultWaveColor
        indicatorWidth = defaultIndicatorWidth
        indicatorSpacing = defaultIndicatorSpacing
        waveFrequency = 1f
        val ta =
            context.obtainStyledAttributes(attrs, StyleableRes.InternetCircleWaveView)

        gradientStartColor =
            ta.getColor(
                StyleableRes.InternetCircleWaveView_indicatorStartColor,
                defaultIndicatorStartColor
            )
        gradientEndColor =
            ta.getColor(
                StyleableRes.InternetCircleWaveView_indicatorEndColor,
                defaultIndicatorEndColor
            )
        borderColor =
            ta.getColor(
                StyleableRes.InternetCircleWaveView_indicatorBorderColor,
                defaultIndicatorBorderColor
            )
        backgroundStartColor =
            ta.getColor(
                StyleableRes.InternetCircleWaveView_backgroundStartColor,
                defaultBackgroundColor
            )
        backgroundEndColor =
            ta.getColor(
                StyleableRes.InternetCircleWaveView_backgroundEndColor,
                defaultBackgroundColor
            )
        waveColor =
            ta.getColor(
                StyleableRes.InternetCircleWaveView_waveColor,
                defaultWaveColor
            )
        indicatorWidth =
            ta.getDimensionPixelOffset(
                StyleableRes.InternetCircleWaveView_indicatorWidth,
                defaultIndicatorWidth
            )
        indicatorSpacing =
            ta.getDimensionPixelOffset(
                StyleableRes.InternetCircleWaveView_indicatorSpacing,
                defaultIndicatorSpacing
            )

        // Both labels get their text style from the same attribute set; the typed array is
        // recycled only after every read.
        val textAppearance =
            TextAppearance.fromAttributes(context, attrs)
        textPaint.applyTextAppearance(textAppearance)
        ta.recycle()

        wavePaint.color = waveColor

        // The progress arc starts in the end color, which matches the FAST_COLOR default without
        // running the indicatorColor setter.
        indicatorPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = indicatorWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
            color = defaultIndicatorEndColor
        }
        // Same width and cap as the progress arc, so the progress stroke covers the track exactly
        // where the two overlap.
        indicatorBorderPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = indicatorWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
            color = borderColor
        }

        // Only registers for frames; nothing animates until startAnimation.
        timeAnimator.setTimeListener(this)
    }

    /**
     * Draws back to front: disc, wave, then the rotated track and progress arcs, then the labels
     * after restore so text stays upright. Both arcs begin at local 0 degrees, so after a
     * 135-degree rotation they start at the lower left and run clockwise. The track ends at the
     * lower right and leaves the gap at the bottom.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint)
        canvas.drawPath(wavePath, wavePaint)
        canvas.save()
        canvas.rotate(getIndicatorRotateAngle(), centerX, centerY)
        canvas.drawArc(
            indicatorBounds,
            0f,
            270f,
            false,
            indicatorBorderPaint
        )
        canvas.drawArc(indicatorBounds, 0f, sweepAngle, false, indicatorPaint)
        canvas.restore()
        drawLayout(canvas, startTextBounds, startLayout)
        drawLayout(canvas, endTextBounds, endLayout)
    }

    /**
     * StaticLayout draws from (0, 0), so the origin is moved to the rect's top-left first; a null
     * layout is skipped.
     */
    private fun drawLayout(canvas: Canvas, offset: Rect, layout: StaticLayout?) {
        if (layout != null) {
            canvas.save()
            canvas.translate(offset.left.toFloat(), offset.top.toFloat())
            layout.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Forces a square of the smaller measured side and derives all geometry from it. Example: 400
     * by 500 with 20 px padding on every side, indicatorWidth 10 and indicatorSpacing 8 gives side
     * 400 and available space 360. The radius is then 180 − 10 − 8 = 162, the center is (200,
     * 200), the wave rest line is at 232.4 and the indicator radius is 170. The 10 px stroke
     * centered there reaches 175, within the 180 available.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = min(measuredWidth, measuredHeight)
        val availableWidth = width - paddingStart - paddingEnd
        val availableHeight = width - paddingTop - paddingBottom
        radius =
            (min(
                availableWidth,
                availableHeight
            ) / 2 - indicatorWidth - indicatorSpacing).toFloat()
        centerX = (paddingStart + availableWidth / 2).toFloat()
        centerY = (paddingTop + availableHeight / 2).toFloat()
        waveBaseY = centerY + radius / 5
        waveBounds[centerX - radius, centerY - radius, centerX + radius] = centerY + radius
        // Local shadow of the field: the indicator stroke is centered indicatorSpacing outside the
        // inner circle, and the radius field itself is unchanged.
        val radius = radius + indicatorSpacing
        indicatorBounds[centerX - radius, centerY - radius, centerX + radius] = centerY + radius
        setMeasuredDimension(width, width)
    }

    /**
     * Rebuilds everything that depends on the geometry from onMeasure, since labels, gradient and
     * wave path made earlier used zero sizes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Equal colors give a plain fill; otherwise a vertical gradient runs from the top of the
        // inner circle down to the view's bottom edge.
        if (backgroundStartColor == backgroundEndColor) {
            backgroundPaint.style = Paint.Style.FILL
            backgroundPaint.color = backgroundStartColor
        } else {
            backgroundPaint.shader =
                LinearGradient(
                    waveBounds.left,
                    waveBounds.top,
                    waveBounds.left,
                    measuredHeight.toFloat(),
                    backgroundStartColor,
                    backgroundEndColor,
                    Shader.TileMode.CLAMP
                )
        }
        // The start label always shows defaultText. The end label is built here only for a
        // positive planSpeed, so on first layout with planSpeed 0 it stays null.
        updateLabel(defaultText, true)
        if (planSpeed > 0) {
            updateLabel(planSpeed.toString(), false)
        }
        // Assigning the same value runs the setter again, which rebuilds the sweep gradient around
        // the now-known center.
        if (indicatorColor == IndicatorColor.GRADIENT) {
            indicatorColor = IndicatorColor.GRADIENT
        }
        updateWavePath()
    }

    /**
     * TimeAnimator reports deltaTime in milliseconds, so dividing by 1000 gives seconds: a 16 ms
     * frame adds 0.016.
     */
    override fun onTimeUpdate(animation: TimeAnimator, totalTime: Long, deltaTime: Long) {
        val timeDelta: Float = deltaTime.toFloat() / ONE_THOUSAND_MS_IN_NS
        elapsedSeconds += timeDelta
        updateWavePath()
    }

    /**
     * elapsedSeconds is not reset here, so the wave continues from the phase it had when stopped.
     */
    fun startAnimation() {
        timeAnimator.start()
    }

    fun stopAnimation() {
        timeAnimator.cancel()
    }

    /**
     * Maps the speed to degrees as latestSpeed / planSpeed × 270, capped at 270. With planSpeed
     * 100, a speed of 50 gives 135 and 150 gives 270. A planSpeed of 0 or less gives 0, and a
     * negative latestSpeed gives a negative angle because only the upper bound is capped.
     */
    fun setLatestSpeed(latestSpeed: Int) {
        sweepAngle = if (planSpeed > 0) {
            latestSpeed.toFloat() / planSpeed * MAXIMUM_ARC_RANGE
        } else {
            0f
        }

        if (sweepAngle > MAXIMUM_ARC_RANGE) {
            sweepAngle = MAXIMUM_ARC_RANGE
        }
        invalidate()
    }

    /**
     * Factor 1 gives (360 + 135) % 360 = 135 and factor 0.5 gives 315. Kotlin's % keeps the sign,
     * so factor −1 gives −225, the same direction on screen as 135.
     */
    private fun getIndicatorRotateAngle(): Float {
        return (indicatorRotateAngleFactor * 360f + INITIAL_ROTATE_ANGLE) % 360f
    }

    /**
     * Places a label just beyond the arc's outer edge at one of its two unrotated ends and builds
     * its StaticLayout; it does nothing before the view has a measured width. The start label uses
     * 135 degrees (lower left) and the end label (135 + 270) % 360 = 45 degrees (lower right). In
     * the onMeasure example, sizeHalf = 162 + 8 + 10 = 180, so the start point is (72, 327) and
     * the end point is (327, 327).
     */
    private fun updateLabel(text: String, start: Boolean) {
        if (measuredWidth > 0) {
            val sizeHalf = radius + indicatorSpacing.toFloat() + indicatorWidth.toFloat()
            val angle = (if (start) 0.0 else 360.0 - 90.0).let {
                Math.toRadians(((INITIAL_ROTATE_ANGLE + it) % 360.0))
            }
            val l = (centerX + sizeHalf * cos(angle)).toInt()
            val t = (centerY + sizeHalf * sin(angle)).toInt()
            textPaint.getTextBounds(text, 0, text.length, textBounds)
            if (start) {
                // If the text would extend left past the start padding, the layout is narrowed to
                // the room that is left, so StaticLayout wraps the text within it. Example: l 72,
                // padding 20 and text 60 wide give a width of 52.
                val actualWidth = if (l - textBounds.width() < paddingStart) {
                    l - paddingStart
                } else {
                    textBounds.width()
                }
                // The right edge sits at the arc end, so the start label hangs below it and to the
                // left.
                startTextBounds[l - actualWidth, t, l] = t + textBounds.height()
                // StaticLayout.Builder exists from API 23; older releases use the constructor with
                // the same width and no extra line spacing.
                startLayout =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        StaticLayout.Builder.obtain(text, 0, text.length, textPaint, actualWidth)
                            .setIncludePad(false)
                            .build()
                    } else {
                        StaticLayout(
                            text,
                            textPaint,
                            actualWidth,
                            Layout.Alignment.ALIGN_NORMAL,
                            1.0f,
                            0.0f,
                            false
                        )
                    }
            } else {
                val actualWidth = if (l + textBounds.width() > paddingEnd) {
                    measuredWidth - paddingEnd - textBounds.width()
                } else {
                    textBounds.width()
                }
                // The end label's top-left corner is the arc end point itself, so the label hangs
                // below it and to the right.
                endTextBounds[l, t, l + actualWidth] = t + textBounds.height()
                endLayout =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        StaticLayout.Builder.obtain(text, 0, text.length, textPaint, actualWidth)
                            .setIncludePad(false)
                            .build()
                    } else {
                        StaticLayout(
                            text,
                            textPaint,
                            actualWidth,
                            Layout.Alignment.ALIGN_NORMAL,
                            1.0f,
                            0.0f,
                            false
                        )
                    }
            }
        }
    }

    /**
     * Returns the spatial and drifting part of the phase. segment spans 0 to 2π across the width,
     * so stretch sets how many cycles fit: 2 for GENTLE_WAVE and 1.5 for STRONG_WAVE. Its term
     * waveFrequency·time·stretch adds to the time term in sampleWave.
     */
    private fun computePhase(model: SineModel, time: Float, segment: Float): Float {
        return (waveFrequency * time + segment + model.phaseOffset) * model.stretch
    }

    /**
     * Rebuilds the closed wave shape: 64 samples form the top edge, then an arc along the inner
     * circle's lower rim closes it. Sample 0 starts the path, lines run through samples 1 to 62,
     * and sample 63 only supplies an angle. The first and last samples become angles around the
     * center, and arcTo sweeps clockwise from the last one's angle to the first one's. Because
     * forceMoveTo is false, arcTo also draws the straight segment to the arc's start.
     */
    private fun updateWavePath() {
        wavePath.reset()
        var mediumStartX = 0f
        var mediumEndX = 0f
        for (i in 0 until PLANES_NUM) {
            // The first sample uses the same angle as the second one
            val segment = if (i != 0) 2 * Math.PI.toFloat() / PLANES_NUM * i else 2 * Math.PI.toFloat() / PLANES_NUM
            val yGentle = sampleWave(GENTLE_WAVE, elapsedSeconds, segment)
            val yStrong = sampleWave(STRONG_WAVE, elapsedSeconds, segment)
            val sum = yGentle + yStrong

            // x = left + segment/2π × width, so sample 1 sits 1/64 of the width in and sample 63
            // sits at 63/64.
            val x: Float = waveBounds.left + (segment / (2 * Math.PI.toFloat())) * waveBounds.width()
            // The offset is radius/2 × sum/2. With amplitudes 0.01 and 0.03, the sum stays within
            // ±0.04 × waveMultiplier, so at radius 162 and multiplier 1 the line moves at most
            // 1.62 px around waveBaseY.
            val y = (waveBaseY + (radius / 2) * (sum / 2))
            if (i != 0) {
                if (i != PLANES_NUM - 1) {
                    wavePath.lineTo(x, y)
                } else {
                    mediumEndX = Math.toDegrees(
                        atan2(
                            (y - centerY).toDouble(),
                            (x - centerX).toDouble()
                        )
                    ).toFloat()
                }
            } else {
                wavePath.moveTo(x, y)
                mediumStartX = Math.toDegrees(
                    atan2(
                        (y - centerY).toDouble(),
                        (x - centerX).toDouble()
                    )
                ).toFloat()
            }
        }
        // In the onMeasure example the end samples lie about 32 px below the center and 157 px to
        // either side. That gives angles near 11.7 and 168.3 degrees, so the sweep of about 156.7
        // degrees passes through 90 degrees, the bottom of the circle, before close() returns to
        // the first sample.
        wavePath.arcTo(waveBounds, mediumEndX, mediumStartX - mediumEndX, false)
        wavePath.close()
        invalidate()
    }

    /**
     * Computes amplitude × waveMultiplier × sin(waveFrequency·frequency·t + computePhase). The
     * time coefficient adds up to waveFrequency × (frequency + stretch): 0.5 rad/s for GENTLE_WAVE
     * and 5.5 rad/s for STRONG_WAVE at frequency 1.
     */
    private fun sampleWave(model: SineModel, time: Float, segment: Float): Float {
        return (model.amplitude * waveMultiplier * sin(
            ((waveFrequency * model.frequency * time)
                    + computePhase(model, time, segment)).toDouble()
        )).toFloat()
    }

    /**
     * One sine component of the wave: an amplitude a moves the line by up to radius × a / 4,
     * frequency scales the time term, stretch sets cycles across the width, and phaseOffset shifts
     * the phase.
     */
    private class SineModel(
        val amplitude: Float,
        val frequency: Float,
        val stretch: Float,
        val phaseOffset: Float
    )

    companion object {
        /**
         * Divisor that turns the millisecond frame deltas into seconds.
         */
        private const val ONE_THOUSAND_MS_IN_NS: Long = 1000
        private const val MAXIMUM_ARC_RANGE = 270f
        /**
         * 360 − 135 − 90 = 135 degrees: rotating the 0-to-270 arc by this much centers its
         * 90-degree gap on the bottom.
         */
        private const val INITIAL_ROTATE_ANGLE = 360.0f - MAXIMUM_ARC_RANGE / 2 - 90.0f
        /**
         * Sample count for the wave's top edge.
         */
        private const val PLANES_NUM = 64
        private val GENTLE_WAVE = SineModel(0.01f, -1.5f, 2f, 0f)
        private val STRONG_WAVE = SineModel(0.03f, 4f, 1.5f, 0f)
    }
}
