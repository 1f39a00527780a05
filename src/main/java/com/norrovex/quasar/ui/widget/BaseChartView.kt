/*
 * Lays out and draws a bar chart frame whose bars are painted by a subclass through drawBars.
 * Assigning chartData builds text layouts for the x labels, an optional helper label and four
 * evenly spaced y-axis value labels, and picks a scale top with 10% headroom. onLayout turns those
 * values into pixel positions. onDraw then paints the units label, the axis and grid lines broken
 * around a central label column, and the labels. Both return early until data has been assigned
 * once, and onDraw relies on the positions from the last onLayout.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.common.CurrencyFormatter
import app.common.TextAppearance
import app.common.applyTextAppearance
import app.common.colorLazy
import app.common.dimenLazy
import app.common.dpToPxLazy
import app.common.paintLazy as paint
import app.common.stringLazy
import app.common.textPaintLazy as textPaint
import delegate.OnChangeDelegate
import app.util.orZero
import app.res.Defaults
import app.res.DimenRes
import app.res.IntRes
import app.res.StringRes
import app.model3.ChartData
import kotlin.math.max

/**
 * Subclasses draw only the bars; every bar and label position is shared state written in onLayout
 * and read in onDraw.
 */
abstract class BaseChartView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    /**
     * Assigning chartData rebuilds the labels and bars, marks the view ready to draw and asks for a
     * new layout and drawing. Layout positions are computed only in onLayout.
     */
    var chartData: ChartData by OnChangeDelegate(ChartData()) { onChartDataChanged(it) }

    /**
     * Changing the text rebuilds the units label layout; its position is set in onLayout, which
     * centres it on the baseline because its value is 0.
     */
    var unitsText: String by OnChangeDelegate(stringLazy(StringRes.chartUnitsDefault).value) { updateUnitsLabel(it) }

    private val primaryTextPaint: TextPaint by textPaint(
        flags = TextPaint.SUBPIXEL_TEXT_FLAG or TextPaint.ANTI_ALIAS_FLAG
    ) {
        applyPrimaryTextStyle(context, this)
    }

    private val secondaryTextPaint: TextPaint by textPaint(
        flags = TextPaint.SUBPIXEL_TEXT_FLAG or TextPaint.ANTI_ALIAS_FLAG
    ) {
        applySecondaryTextStyle(context, this)
    }

    private val helperTextPaint: TextPaint by textPaint(
        flags = TextPaint.SUBPIXEL_TEXT_FLAG or TextPaint.ANTI_ALIAS_FLAG
    ) {
        applyHelperTextStyle(context, this)
    }

    private val axisLinePaint: Paint by paint(Paint.ANTI_ALIAS_FLAG) {
        applyAxisLineColor(this)
    }

    /**
     * Gap between the baseline and the helper label, also reserved above the x labels when sizing
     * the plot height.
     */
    private val xLabelTopPadding: Float by dpToPxLazy(8F)
    /**
     * Horizontal gap between the widest centred y label and the broken lines, and between the
     * helper label and the end padding.
     */
    private val yLabelLeftRightPadding: Float by dpToPxLazy(5F)

    private val yAxisLineWidth: Float by dimenLazy(IntRes.chartAxisLineWidth)

    private val axisLineColor: Int by colorLazy(DimenRes.axisLine)
    private val primaryTextColor: Int by colorLazy(DimenRes.textPrimary)
    private val secondaryTextColor: Int by colorLazy(DimenRes.textSecondary)
    private val helperTextColor: Int by colorLazy(DimenRes.textHelper)

    private val defaultUnitsText: String by stringLazy(StringRes.chartUnitsDefault)

    /**
     * Built during construction with the default units text, so the lazy text paint and its colour
     * are resolved here on first use.
     */
    private var unitsLabel: YLabel = YLabel(
        value = 0F,
        layout = createLayout(defaultUnitsText, primaryTextPaint)
    )

    private var xLabels: List<XLabel> = emptyList()
    private var yLabels: List<YLabel> = emptyList()
    private var barItems: List<ChartItem> = emptyList()
    private var helperLabel: XLabel? = null

    /**
     * False until the first chartData assignment; onLayout and onDraw skip all work while it is
     * false.
     */
    private var dataReady: Boolean = false

    /**
     * Data value mapped to the full plot height: the scale top plus 10% headroom, so the tallest
     * bar stays below the top.
     */
    private var chartMax: Float = 0F

    private var axisStartX: Float = 0F
    private var axisEndX: Float = 0F
    /**
     * These two bound the central gap where the y labels sit; horizontal lines run from axisStartX
     * to leftLabelEdge and from rightLabelEdge to axisEndX.
     */
    private var leftLabelEdge: Float = 0F
    private var rightLabelEdge: Float = 0F

    private var chartBaselineY: Float = 0F

    private fun applyHelperTextStyle(context: Context, textPaint: TextPaint) {
        textPaint.applyTextAppearance(
            appearance = TextAppearance.fromStyleRes(context, Defaults.chartHelperText)
        )
        textPaint.color = helperTextColor
    }

    private fun applyPrimaryTextStyle(context: Context, textPaint: TextPaint) {
        textPaint.applyTextAppearance(
            appearance = TextAppearance.fromStyleRes(context, Defaults.chartLabelText)
        )
        textPaint.color = primaryTextColor
    }

    private fun applySecondaryTextStyle(context: Context, textPaint: TextPaint) {
        textPaint.applyTextAppearance(
            appearance = TextAppearance.fromStyleRes(context, Defaults.chartLabelText)
        )
        textPaint.color = secondaryTextColor
    }

    private fun applyAxisLineColor(paint: Paint) {
        paint.color = axisLineColor
    }

    /**
     * Y labels are built first because that step also rebuilds barItems and chartMax;
     * requestLayout is needed because positions exist only after onLayout.
     */
    private fun onChartDataChanged(chart: ChartData) {
        buildYLabels()
        buildXLabels()
        dataReady = true
        requestLayout()
        invalidate()
    }

    private fun updateUnitsLabel(value: String) {
        unitsLabel = YLabel(
            value = 0F,
            layout = createLayout(value, primaryTextPaint)
        )
    }

    private fun buildXLabels() {
        xLabels = chartData.labels.indices.map { idx ->
            XLabel(
                index = chartData.labels[idx].xIndex,
                layout = createLayout(chartData.labels[idx].label, secondaryTextPaint)
            )
        }
        helperLabel = chartData.helperLabel?.let { helper ->
            XLabel(
                index = helper.xIndex,
                layout = createLayout(helper.label, helperTextPaint)
            )
        }
    }

    private fun buildYLabels() {
        // Starts at 0, so negative values never raise the maximum, and an empty or all-negative
        // list gives 0.
        var maxVal = 0F
        barItems = chartData.values.indices.map { idx ->
            if (chartData.values[idx] > maxVal) {
                maxVal = chartData.values[idx]
            }
            // One placeholder per value, index-aligned with chartData.values; onLayout fills in
            // its coordinates.
            ChartItem()
        }
        // Example: a maximum of 450 gives niceMax 400, topValue 450, chartMax 495 and labels 100,
        // 200, 300, 400; with no positive values the labels are 25, 50, 75, 100.
        val niceMax = if (maxVal == 0F) {
            100F
        } else {
            maxVal.roundUpToNiceStep()
        }
        // niceMax can fall below the data maximum, so the larger of the two sets the scale top.
        val topValue = max(maxVal, niceMax)
        chartMax = topValue + 0.1F * topValue
        val step = niceMax / 4
        yLabels = (1..4).map { i ->
            val labelVal = i * step
            // Decimal places follow the step. A step below 1 gives 2 (0.05 for niceMax 0.2), a
            // fractional step of 1 or more gives 1 (2.5 for niceMax 10), and a whole step gives 0.
            YLabel(
                value = labelVal,
                layout = createLayout(
                    CurrencyFormatter.formatWithDigits(labelVal.toDouble(), if (step < 1F) 2 else if (step % 1F != 0F) 1 else 0),
                    primaryTextPaint
                )
            )
        }
    }

    private fun createLayout(text: String, textPaint: TextPaint): StaticLayout {
        // The layout width is the measured text width truncated to an int, so each label is sized
        // to its own text and its layout width can be used to centre it.
        val textWidth = textPaint.measureText(text).toInt()

        // Both branches build the layout without extra font padding, so the layout height used in
        // the positioning maths matches the text.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(text, 0, text.length, textPaint, textWidth)
                .setIncludePad(false)
                .build()
        } else {
            StaticLayout(
                text,
                textPaint,
                textWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1F,
                0F,
                false
            )
        }
    }

    // Values above the first step are kept; otherwise the largest step below the value is used.
    private fun Float.roundUpToNiceStep(): Float {
        // NICE_STEPS must stay in descending order. The search from index 1 returns the first step
        // strictly smaller than the value: 1000 gives 500, 1200 gives 1000 and 0.3 gives 0.2,
        // while 0.1 finds none and falls back to 0.2.
        if (this > NICE_STEPS[0]) {
            return this
        }
        val idx = (1..NICE_STEPS.size - 1).firstOrNull { NICE_STEPS[it] < this }
        return idx?.let { NICE_STEPS[it] } ?: NICE_STEPS.last()
    }

    /**
     * Lets subclasses draw bars from the same baseline as the axis; it is valid only after
     * onLayout.
     */
    protected val chartYBaseline: Float
        get() = chartBaselineY

    /**
     * Called first in onDraw, so lines and labels paint over the bars; onLayout has set x, right
     * and top y on each item.
     */
    protected abstract fun drawBars(canvas: Canvas, barItems: List<ChartItem>)

    override fun onDraw(canvas: Canvas) {
        if (!dataReady) return

        drawBars(canvas, barItems)

        canvas.save()
        // StaticLayout draws at the origin, so each label is drawn by translating the canvas to
        // its top-left corner between save and restore.
        canvas.translate(unitsLabel.x, unitsLabel.y)
        unitsLabel.layout.draw(canvas)
        canvas.restore()

        axisLinePaint.strokeWidth = yAxisLineWidth
        // The baseline is split around the central y-label gap.
        canvas.drawLine(axisStartX, chartBaselineY, leftLabelEdge, chartBaselineY, axisLinePaint)
        canvas.drawLine(rightLabelEdge, chartBaselineY, axisEndX, chartBaselineY, axisLinePaint)

        xLabels.forEach { xLabel ->
            canvas.save()
            canvas.translate(xLabel.x, xLabel.y)
            xLabel.layout.draw(canvas)
            canvas.restore()
        }

        helperLabel?.let { helperLabel ->
            canvas.save()
            canvas.translate(helperLabel.x, helperLabel.y)
            helperLabel.layout.draw(canvas)
            canvas.restore()
        }

        axisLinePaint.strokeWidth = yAxisLineWidth
        yLabels.forEach { yLabel ->
            canvas.save()
            canvas.translate(yLabel.x, yLabel.y)
            yLabel.layout.draw(canvas)
            canvas.restore()
            // The grid line runs through the label's vertical centre, which onLayout placed at the
            // baseline minus value times scale.
            val yLabelLine = yLabel.y + yLabel.layout.height / 2
            canvas.drawLine(axisStartX, yLabelLine, leftLabelEdge, yLabelLine, axisLinePaint)
            canvas.drawLine(rightLabelEdge, yLabelLine, axisEndX, yLabelLine, axisLinePaint)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (!dataReady) return

        // Height of the tallest x label, 0 when there are none.
        val xLabelHeight = xLabels.maxByOrNull { it.layout.height }?.layout?.height.orZero()
        val chartWidth = measuredWidth - paddingStart - paddingEnd
        val chartHeight = measuredHeight - paddingTop - paddingBottom

        // The vertical budget removes half the baseline stroke, the x labels and their gap, then
        // one y-label height. Example: 300 px tall with no padding, a 2 px line, 20 px labels, an
        // 8 px gap and a 16 px y label puts the baseline at 255.
        var maxChartHeight = chartHeight - yAxisLineWidth / 2 - xLabelHeight - xLabelTopPadding
        if (yLabels.isNotEmpty()) {
            maxChartHeight -= yLabels.first().layout.height
        }

        chartBaselineY = paddingTop + maxChartHeight

        // Width of one data column; the point count is clamped to at least 1 so the division never
        // uses zero.
        val pointWidth = chartWidth / chartData.visiblePointCount.coerceAtLeast(1)
        // Pixels per data unit: a 255 px plot with chartMax 495 puts a value of 450 about 232 px
        // above the baseline. The 0.2 floor keeps the divisor non-zero.
        val maxBarHeight = maxChartHeight / chartMax.coerceAtLeast(0.2F)

        // Each x label is centred on the left edge of its column and bottom-aligned inside the
        // bottom padding.
        xLabels.forEach { xLabel ->
            xLabel.x = (paddingStart + xLabel.index * pointWidth).toFloat() - xLabel.layout.width / 2
            xLabel.y = (measuredHeight - paddingBottom - xLabel.layout.height).toFloat()
        }

        // Uses the same centring as the x labels, but is clamped so its right edge stays
        // yLabelLeftRightPadding inside the end padding, and sits just below the baseline.
        helperLabel?.let { helperLabel ->
            helperLabel.x = ((paddingStart + helperLabel.index * pointWidth).toFloat() - helperLabel.layout.width / 2)
                .coerceAtMost(measuredWidth - paddingEnd - yLabelLeftRightPadding - helperLabel.layout.width)
            helperLabel.y = chartBaselineY + xLabelTopPadding
        }

        val chartMidX: Int = paddingStart + chartWidth / 2
        var maxYLabelWidth = 0F
        // Y labels are centred horizontally on the chart and vertically on their value's height;
        // the widest one sizes the gap in the lines.
        yLabels.forEach { yLabel ->
            yLabel.x = chartMidX.toFloat() - yLabel.layout.width / 2
            yLabel.y = chartBaselineY - yLabel.value * maxBarHeight - yLabel.layout.height / 2
            if (yLabel.layout.width > maxYLabelWidth) maxYLabelWidth = yLabel.layout.width.toFloat()
        }

        unitsLabel.x = chartMidX.toFloat() - unitsLabel.layout.width / 2
        // With value 0 the units label is centred on the baseline, inside the same gap.
        unitsLabel.y = chartBaselineY - unitsLabel.value * maxBarHeight - unitsLabel.layout.height / 2
        if (unitsLabel.layout.width > maxYLabelWidth) maxYLabelWidth = unitsLabel.layout.width.toFloat()

        // Relies on barItems holding one entry per value, which buildYLabels builds from the same
        // list; each bar spans its column from x to right.
        barItems.indices.forEach { idx ->
            val value = chartData.values[idx]
            val barItem = barItems[idx]
            barItem.x = (paddingStart + idx * pointWidth).toFloat()
            barItem.right = (paddingStart + (idx + 1) * pointWidth).toFloat()
            barItem.y = chartBaselineY - value * maxBarHeight
        }

        // The lines are inset by numBufferPoints columns on each side.
        axisStartX = (paddingStart + chartData.numBufferPoints * pointWidth).toFloat()
        axisEndX = (paddingStart + chartWidth - chartData.numBufferPoints * pointWidth).toFloat()
        leftLabelEdge = chartMidX - maxYLabelWidth / 2 - yLabelLeftRightPadding
        rightLabelEdge = chartMidX + maxYLabelWidth / 2 + yLabelLeftRightPadding
    }

    /**
     * Mutable position holder written by onLayout; right is set only for bars.
     */
    protected open class ChartItem {
        var x: Float = 0F
        var y: Float = 0F
        var right: Float = 0F
    }

    /**
     * index is the column whose left edge the label is centred on.
     */
    protected class XLabel(val index: Int, val layout: StaticLayout) : ChartItem()

    /**
     * value is in data units and sets the label's height above the baseline.
     */
    protected class YLabel(val value: Float, val layout: StaticLayout) : ChartItem()

    companion object {
        /**
         * Candidate scale tops, searched in this descending order by roundUpToNiceStep.
         */
        private val NICE_STEPS = floatArrayOf(
            1600F, 1000F, 500F, 400F, 300F, 240F, 200F, 100F, 60F, 20F, 10F, 6F, 3F, 2F, 1.5F, 1F, 0.5F, 0.4F, 0.2F
        )
    }
}
