/*
 * A row or column of dots that pulse one after another. Size, spacing, colors and orientation come
 * from resource defaults, which XML attributes can override. Changing the dot count or radius
 * recomputes the animator's length and the largest dot size, maxRadius, which both measuring and
 * drawing use. The animator only counts elapsed milliseconds. onDraw turns that count into a size
 * and color for each dot, then invalidates itself for as long as the animator is started, so
 * startAnimation must be called before any pulsing appears.
 */
package com.norrovex.quasar.ui.widget

import android.animation.ArgbEvaluator
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import app.common.colorLazy
import app.common.dimenLazy
import app.common.integerLazy
import app.common.paintLazy as paint
import app.common.resolveMeasureSpec
import app.res.DimenRes
import app.res.IntRes
import app.res.LayoutIds
import app.res.StyleableRes

class DotsIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
{
    private val numDotsDefault by integerLazy(LayoutIds.dotsCount)
    private val radiusDefault by dimenLazy(IntRes.dotsRadius)
    private val spacingDefault by dimenLazy(IntRes.dotsSpacing)
    private val inactiveColorDefault by colorLazy(DimenRes.dotsInactiveColor)
    private val activeColorDefault by colorLazy(DimenRes.dotsActiveColor)

    private val argbEvaluator = ArgbEvaluator()
    private val floatEvaluator = FloatEvaluator()
    private val interpolator = AccelerateDecelerateInterpolator()
    /**
     * No update listener is attached; animatedValue is read directly in onDraw, and the total
     * range is set in updateAnimator.
     */
    private val animator = ValueAnimator.ofInt(0).apply {
        startDelay = 500
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
    }

    var numDots: Int = defaultNumDots
        set(numDots)
        {
            field = numDots
            updateAnimator()
            requestLayout()
        }
    var radius: Float = defaultRadius
        set(radius)
        {
            field = radius
            updateAnimator()
            requestLayout()
        }
    var spacing: Float = defaultSpacing
        set(spacing)
        {
            field = spacing
            requestLayout()
        }
    var inactiveColor: Int = defaultInactiveColor
        set(inactiveColor)
        {
            field = inactiveColor
            invalidate()
        }
    var activeColor: Int = defaultActiveColor
        set(activeColor)
        {
            field = activeColor
            invalidate()
        }
    /**
     * Values other than HORIZONTAL or VERTICAL are ignored and the previous orientation is kept.
     */
    var orientation: Int = LinearLayout.HORIZONTAL
        set(orientation)
        {
            if (orientation == LinearLayout.HORIZONTAL ||
                orientation == LinearLayout.VERTICAL)
            {
                field = orientation
                requestLayout()
            }
        }

    /**
     * Set by updateAnimator to 2.2 times radius; it sizes each dot's slot even though the drawn
     * circle only grows to 1.6 times radius.
     */
    private var maxRadius = 0f
    private val defaultNumDots
        get() = numDotsDefault.toInt()
    private val defaultRadius
        get() = radiusDefault.toFloat()
    private val defaultSpacing
        get() = spacingDefault.toFloat()
    private val defaultInactiveColor
        get() = inactiveColorDefault.toInt()
    private val defaultActiveColor
        get() = activeColorDefault.toInt()
    private val dotPaint by paint(Paint.ANTI_ALIAS_FLAG)
    {
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Each setter runs here as well, so the animator and maxRadius already match the XML values;
     * the final updateAnimator call repeats that work.
     */
    init
    {
        val array = context.obtainStyledAttributes(attrs, StyleableRes.DotsIndicatorView)
        with(array) {
            numDots = getInt(StyleableRes.DotsIndicatorView_numDots, numDots)
            radius = getFloat(StyleableRes.DotsIndicatorView_radius, radius)
            inactiveColor = getColor(StyleableRes.DotsIndicatorView_inactiveColor, inactiveColor)
            activeColor = getColor(StyleableRes.DotsIndicatorView_activeColor, activeColor)
            spacing = getDimension(StyleableRes.DotsIndicatorView_spacing, spacing)
            orientation = getInt(StyleableRes.DotsIndicatorView_orientation, orientation)
            recycle()
        }
        updateAnimator()
    }

    private fun computeMainAxisSize(padding: Int): Int
    {
        // Example: 8 dots, radius 4 (maxRadius 8.8), spacing 6, padding 0 gives 8×17.6 + 7×6 + 1 =
        // 183.8, truncated to 183.
        val length = padding + (numDots * (maxRadius * 2)) + ((numDots - 1) * spacing) + 1
        return length.toInt()
    }

    private fun computeCrossAxisSize(padding: Int): Int
    {
        val length = padding + (maxRadius * 2) + 1f
        return length.toInt()
    }

    /**
     * Each dot after the first adds 200 ms to the cycle. Example: 8 dots give 1000 + 1400 = 2400
     * ms, and the animated value runs from 0 to 2400.
     */
    private fun updateAnimator()
    {
        maxRadius = radius * 2.2f
        val delay = (numDots - 1L) * 200L
        val duration = 1000L + delay
        animator.setIntValues(0, duration.toInt())
        animator.duration = duration
    }

    val isAnimating: Boolean
        get() = animator.isRunning

    fun startAnimation()
    {
        // postInvalidate triggers the first draw, and onDraw keeps invalidating for as long as the
        // animator is started.
        animator.start()
        postInvalidate()
    }

    fun stopAnimation()
    {
        // end() stops the infinite repeat, so animator.isStarted becomes false and the redraw loop
        // in onDraw ends after its next pass.
        animator.end()
        animator.removeAllUpdateListeners()
    }

    override fun onDraw(canvas: Canvas)
    {
        // xPadding is the padding before the main axis and yPadding the padding before the cross
        // axis; in vertical mode they swap, so the coordinates below swap too.
        val xPadding = if (orientation == LinearLayout.HORIZONTAL)
            paddingStart
        else paddingTop
        val yPadding = if (orientation == LinearLayout.HORIZONTAL)
            paddingTop
        else paddingStart
        val step = maxRadius * 2 + spacing
        val offsetX = xPadding + maxRadius
        val offsetY = yPadding + maxRadius
        for (index in 0 until numDots)
        {
            val x: Float
            val y: Float
            if (orientation == LinearLayout.HORIZONTAL)
            {
                x = offsetX + (step * index)
                y = offsetY
            }
            else
            {
                x = offsetY
                y = offsetX + (step * index)
            }
            // Each dot starts its pulse 200 ms after the previous one
            val time = (animator.animatedValue as Int?) ?: 0
            // Example: dot 3 starts at 600 ms, so at 1100 ms its fraction is 0.5, and it finishes
            // its pulse at 1600 ms.
            val fraction = ((time - (200 * index)) / 1000f).coerceIn(0f, 1f)
            val value = interpolator.getInterpolation(fraction)
            // Both branches give the same midpoint at 0.5, so the dot grows from radius to 1.6
            // times radius while blending toward activeColor, then shrinks and fades back without
            // a jump.
            val radiusf = if (value < 0.5f)
            {
                dotPaint.color = argbEvaluator.evaluate(value, inactiveColor, activeColor) as Int
                floatEvaluator.evaluate(value, radius, maxRadius)
            }
            else
            {
                dotPaint.color = argbEvaluator.evaluate(value, activeColor, inactiveColor) as Int
                floatEvaluator.evaluate(value, maxRadius, radius)
            }
            canvas.drawCircle(x, y, radiusf, dotPaint)
        }
        // Redrawing every frame while started is what moves the animation, because nothing else
        // invalidates the view.
        if (animator.isStarted) invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    {
        // The super call's result is replaced by sizes worked out from the dot count and padding;
        // resolveMeasureSpec then fits them to the parent's constraints.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val xPadding = paddingStart + paddingEnd
        val yPadding = paddingTop + paddingBottom
        val width = if (orientation == LinearLayout.HORIZONTAL)
            computeMainAxisSize(xPadding)
        else computeCrossAxisSize(xPadding)
        val height = if (orientation == LinearLayout.HORIZONTAL)
            computeCrossAxisSize(yPadding)
        else computeMainAxisSize(yPadding)
        setMeasuredDimension(
            resolveMeasureSpec(widthMeasureSpec, width),
            resolveMeasureSpec(heightMeasureSpec, height)
        )
    }

    companion object
    {
        const val DEFAULT_NUM_DOTS = 8
    }
}
