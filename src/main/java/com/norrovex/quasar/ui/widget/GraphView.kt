/*
 * Wraps either a SmoothLineChartView or a BarGraphView, chosen by the chartType attribute, inside
 * the inflated overlay's frame, and shows divider, title and subtitle views when there is nothing
 * to plot. Setting chartData forwards it to the chart and updates those views; unitsText reads and
 * writes the chart's units.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.StringIds
import app.res.StyleableRes
import app.ui.binding.OverlayBinding
import app.delegate.LazyViewDelegate
import app.common.setGoneUnless
import app.model3.ChartData

class GraphView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private var binding: OverlayBinding
    private var noDataVisible = true
    var descriptionText by LazyViewDelegate { binding.subtitleView }

    var chartData: ChartData? = null
        set(value) {
            field = value
            value?.let {
                // Data with no values is still passed to the chart; only the overlay views change.
                chart?.chartData = it
                setNoDataViewsVisible(it.values.isEmpty())
            } ?: run {
                setNoDataViewsVisible(true)
            }
        }

    private var chart: BaseChartView?

    var unitsText: String
        get() = chart?.unitsText ?: ""
        set(value) {
            chart?.unitsText = value
        }

    private fun setNoDataViewsVisible(value: Boolean) {
        noDataVisible = value
        binding?.let {
            it.divider.setGoneUnless(value)
            it.titleView.setGoneUnless(value)
            it.subtitleView.setGoneUnless(value)
        }
    }

    init {
        binding = OverlayBinding.bind(LayoutInflater.from(context).inflate(StringIds.graphViewLayout, this))
        // Attribute value 0 selects LINE and any other value selects BAR. The chart is built with
        // this view's attrs.
        chart = when (context.obtainStyledAttributes(attrs, StyleableRes.GraphView).getInt(StyleableRes.GraphView_chartType, 0)) {
            0 -> ChartType.LINE
            else -> ChartType.BAR
        }.let {
            when (it) {
                ChartType.LINE -> SmoothLineChartView(context, attrs)
                ChartType.BAR -> BarGraphView(context, attrs)
            }
        }
        chart?.run {
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Matched to the frame's size and made visible before it is added.
            setGoneUnless(true)
            binding.frame.addView(this)
        }
    }

    enum class ChartType { LINE, BAR }
}
