/*
 * Draws a bar chart by filling one rounded-corner path per chart item, using the item positions
 * and baseline that BaseChartView supplies. A single Path object is reused for every bar.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import app.common.addCustomRoundRect
import app.common.colorLazy
import app.common.paintLazy as paint
import app.res.DimenRes

class BarGraphView(context: Context, attrs: AttributeSet?) : BaseChartView(context, attrs)
{
    private val barColorDefault by colorLazy(DimenRes.barGraphColor)

    private val barPaint by paint(Paint.ANTI_ALIAS_FLAG)
    {
        style = Paint.Style.FILL
        // The bar color comes from the barGraphColor resource, read through barColorDefault.
        color = barColor
    }
    private val barPath = Path()

    private val barColor
        get() = barColorDefault.toInt()

    override fun drawBars(canvas: Canvas, graphPoints: List<BaseChartView.ChartItem>)
    {
        for (point in graphPoints)
        {
            // The shared path is reset before each bar; otherwise every earlier bar would be drawn
            // again with each new one.
            barPath.reset()
            // Each bar spans from its top-left point down to chartYBaseline, with 10-pixel corner
            // radii, and its right edge is pulled in by 10 pixels so neighbouring bars keep a gap.
            barPath.addCustomRoundRect(
                point.x,
                point.y,
                point.right - 10,
                chartYBaseline,
                10f, 10f
            )
            barPath.close()
            canvas.drawPath(barPath, barPaint)
        }
    }

    companion object
    {
        const val DEFAULT_BAR_LIMIT = 8
    }
}
