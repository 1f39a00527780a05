/*
 * Shows seven day toggle buttons with a summary line above them, for choosing which days of the
 * week something repeats on. A click on a button flips its activated state, rewrites the summary
 * from all seven states and reports the whole week to clickListener. setDaysActivated writes the
 * states from outside and refreshes the summary without notifying anyone. button1 through button7
 * stand for Monday through Sunday, as notifyClickListener maps them, and each button's activated
 * flag is the only record of the selection.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.dimenPixelSizeLazy
import app.common.stringLazy
import app.res.IntRes
import app.res.StringIds
import app.res.StringRes
import app.ui.binding.ButtonPanelBinding

class DayFrequencyView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val padding by dimenPixelSizeLazy(IntRes.dayFrequencyPadding)
    private val neverText by stringLazy(StringRes.never)
    private val everyDayText by stringLazy(StringRes.everyDay)
    private val onlyWeekdaysText by stringLazy(StringRes.onlyWeekdays)
    private val onlyWeekendsText by stringLazy(StringRes.onlyWeekends)

    /**
     * Nullable: updateSummaryText, notifyClickListener and setDaysActivated do nothing while it is
     * null, whereas the selection properties below assert it with !!.
     */
    private var binding: ButtonPanelBinding? = null
    /**
     * Receives the full week after each user click; setDaysActivated never calls it.
     */
    var clickListener: SelectionListener? = null

    init {
        // Inflating with this view as root attaches the layout to it, and bind then finds the
        // seven buttons and titleText inside it.
        binding = ButtonPanelBinding.bind(
            LayoutInflater.from(context).inflate(StringIds.dayFrequencyView, this)
        )
        setPadding(padding, padding, padding, padding)
        // All seven buttons share one handler, so any of them toggles through onDayButtonClick.
        binding?.apply {
            setDayClickListener(button1)
            setDayClickListener(button2)
            setDayClickListener(button3)
            setDayClickListener(button4)
            setDayClickListener(button5)
            setDayClickListener(button6)
            setDayClickListener(button7)
        }
    }

    private fun updateSummaryText() {
        val binding = binding ?: return

        // The cases are tried in order, so a full week reads as every day before the weekday or
        // weekend tests run. Example: Monday to Friday active gives onlyWeekdaysText, while Monday
        // and Wednesday alone fall to else and give those two button labels, joined by a comma and
        // space, in Monday-to-Sunday order.
        val summaryText = when {
            everyDaySelected -> everyDayText
            noneSelected -> neverText
            onlyWeekdaysSelected -> onlyWeekdaysText
            onlyWeekendsSelected -> onlyWeekendsText
            // Otherwise list the names of the selected days
            else -> listOf(
                binding.button1.text.takeIf { binding.button1.isActivated },
                binding.button2.text.takeIf { binding.button2.isActivated },
                binding.button3.text.takeIf { binding.button3.isActivated },
                binding.button4.text.takeIf { binding.button4.isActivated },
                binding.button5.text.takeIf { binding.button5.isActivated },
                binding.button6.text.takeIf { binding.button6.isActivated },
                binding.button7.text.takeIf { binding.button7.isActivated }
            ).filterNotNull()
                .joinToString()
        }
        binding.titleText.text = summaryText
    }

    /**
     * True only when all seven buttons are activated; the infix and does not short-circuit, so
     * every button is read. It is only reached after updateSummaryText has checked binding for
     * null.
     */
    private val everyDaySelected
        get() = binding!!.run {
            button1.isActivated and
                button2.isActivated and
                button3.isActivated and
                button4.isActivated and
                button5.isActivated and
                button6.isActivated and
                button7.isActivated
        }

    private val noneSelected
        get() = binding!!.run {
            !button1.isActivated and
                !button2.isActivated and
                !button3.isActivated and
                !button4.isActivated and
                !button5.isActivated and
                !button6.isActivated and
                !button7.isActivated
        }

    /**
     * Needs all five of Monday to Friday on and both weekend days off, so Monday to Saturday does
     * not match and falls through to the list of day names.
     */
    private val onlyWeekdaysSelected
        get() = binding!!.run {
            button1.isActivated and
                button2.isActivated and
                button3.isActivated and
                button4.isActivated and
                button5.isActivated and
                !button6.isActivated and
                !button7.isActivated
        }

    /**
     * Mirror of the weekday test: Saturday and Sunday on and all five other days off.
     */
    private val onlyWeekendsSelected
        get() = binding!!.run {
            button6.isActivated and
                button7.isActivated and
                !button1.isActivated and
                !button2.isActivated and
                !button3.isActivated and
                !button4.isActivated and
                !button5.isActivated
        }

    private fun setDayClickListener(button: Button) {
        button.setOnClickListener { onDayButtonClick(it) }
    }

    private fun notifyClickListener() {
        val binding = binding ?: return
        clickListener?.onDaysChanged(
            monday = binding.button1.isActivated,
            tuesday = binding.button2.isActivated,
            wednesday = binding.button3.isActivated,
            thursday = binding.button4.isActivated,
            friday = binding.button5.isActivated,
            saturday = binding.button6.isActivated,
            sunday = binding.button7.isActivated,
        )
    }

    /**
     * The toggle must come first so that the summary and the listener both read the new state.
     * Example: clicking an inactive Sunday while only Saturday is active sets the summary to
     * onlyWeekendsText and reports saturday and sunday as true.
     */
    private fun onDayButtonClick(view: View) {
        view.isActivated = !view.isActivated
        updateSummaryText()
        notifyClickListener()
    }

    fun setDaysActivated(
        monday: Boolean,
        tuesday: Boolean,
        wednesday: Boolean,
        thursday: Boolean,
        friday: Boolean,
        saturday: Boolean,
        sunday: Boolean
    ) {
        // Does nothing if binding is null. The summary is refreshed once, after all seven states
        // are written, and clickListener is not called, so the listener only hears about user
        // clicks.
        binding?.apply {
            button1.isActivated = monday
            button2.isActivated = tuesday
            button3.isActivated = wednesday
            button4.isActivated = thursday
            button5.isActivated = friday
            button6.isActivated = saturday
            button7.isActivated = sunday
            updateSummaryText()
        }
    }

    /**
     * Gets one flag per day, in the order of button1 to button7.
     */
    interface SelectionListener {
        fun onDaysChanged(
            monday: Boolean,
            tuesday: Boolean,
            wednesday: Boolean,
            thursday: Boolean,
            friday: Boolean,
            saturday: Boolean,
            sunday: Boolean
        )
    }
}
