/*
 * Draws chart points as one smooth curve made of cubic segments, shades the area between the curve
 * and the baseline with a drawable clipped to that shape, and then strokes the curve on top.
 * drawBars builds linePath first and drawFill copies it into fillPath, so the fill relies on the
 * curve being built earlier in the same pass. The points, chartData and chartYBaseline come from
 * BaseChartView.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import app.common.colorLazy
import app.common.dimenLazy
import app.common.drawableLazy
import app.common.paintLazy
import app.res.CardConstants
import app.res.DimenRes
import app.res.IntRes

class SmoothLineChartView(
    context: Context,
    attrs: AttributeSet?
) : BaseChartView(context, attrs) {

    /**
     * Both paths are reused across draws and reset before each use.
     */
    private val linePath = Path()
    private val fillPath = Path()

    private val chartGraphLineFill by drawableLazy(CardConstants.chart_graph_line_fill)
    private val graphLineWidth by dimenLazy(IntRes.graph_line_width)
    private val graphLineColor by colorLazy(DimenRes.graph_line_color)
    private val graphLinePaint by paintLazy(1) {
        style = Paint.Style.STROKE
        strokeWidth = graphLineWidth
        color = graphLineColor
    }

    private fun drawFill(canvas: Canvas, points: List<ChartItem>) {
        if (points.isEmpty()) return
        val first = points.first()
        val last = points.last()
        fillPath.reset()
        // The curve is closed down to the baseline at the last x and back along it to the first x,
        // enclosing the area under the line.
        fillPath.addPath(linePath)
        fillPath.lineTo(last.x, chartYBaseline)
        fillPath.lineTo(first.x, chartYBaseline)
        fillPath.close()

        // Restoring to this count removes the clip, so the stroke drawn afterwards is not cut to
        // the fill shape.
        val save = canvas.save()
        canvas.clipPath(fillPath)

        // The drawable spans the padded content area down to the baseline, and the clip trims it
        // to the region under the curve.
        val width = measuredWidth - paddingEnd
        val height = chartYBaseline.toInt()
        chartGraphLineFill?.setBounds(paddingStart, paddingTop, width, height)
        chartGraphLineFill?.draw(canvas)
        canvas.restoreToCount(save)
    }

    override fun drawBars(canvas: Canvas, graphPoints: List<ChartItem>) {
        val first = graphPoints.getOrNull(0) ?: return
        linePath.reset()
        linePath.moveTo(first.x, first.y)

        // Control points follow the direction between the neighbouring points
        var previous: ChartItem? = first
        var current: ChartItem? = first
        var next: ChartItem? = first
        var afterNextIndex = -1
        // Steps run up to the size of chartData.values, and any index past graphPoints gives null
        // from getOrNull, so such steps add no segment.
        for (index in 1..chartData.values.size) {
            // After a normal step, next was already moved forward from afterNext, so it is only
            // fetched again when afterNextIndex was clamped.
            if (afterNextIndex != index) {
                next = graphPoints.getOrNull(index)
            }
            // At the last point the index is clamped to itself: with 3 points, index 2 gives
            // afterNext = point 2, the same as next.
            afterNextIndex = if (index + 1 < graphPoints.size) index + 1 else index
            val afterNext = graphPoints.getOrNull(afterNextIndex)
            if (previous != null && current != null && next != null && afterNext != null) {
                // With previous x 0 and next x 100, the first control point sits 10 px to the
                // right of current.
                val factor = 0.1f
                val startDirectionX = factor * (next.x - previous.x)
                val startDirectionY = factor * (next.y - previous.y)
                val endDirectionX = factor * (afterNext.x - current.x)
                val endDirectionY = factor * (afterNext.y - current.y)

                linePath.cubicTo(
                    current.x + startDirectionX,
                    current.y + startDirectionY,
                    next.x - endDirectionX,
                    next.y - endDirectionY,
                    next.x,
                    next.y
                )
            }
            previous = current
            current = next
            next = afterNext
        }

        // The fill is drawn first so that the stroked line stays on top of it.
        drawFill(canvas, graphPoints)
        canvas.drawPath(linePath, graphLinePaint)
    }

    companion object {
        const val CHART_LINE_STYLE = 8
    }

}
