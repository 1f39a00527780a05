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

/**
 * Seven toggle buttons, one per weekday; each button's activated state is the selection, and no
 * separate model is kept.
 */
class DayFrequencyView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val padding by dimenPixelSizeLazy(IntRes.dayFrequencyPadding)
    private val neverText by stringLazy(StringRes.never)
    private val everyDayText by stringLazy(StringRes.everyDay)
    private val onlyWeekdaysText by stringLazy(StringRes.onlyWeekdays)
    private val onlyWeekendsText by stringLazy(StringRes.onlyWeekends)

    private var binding: ButtonPanelBinding? = null
    var clickListener: SelectionListener? = null

    /**
     * The layout is inflated into this view, so the padding set here applies around the whole
     * button panel.
     */
    init {
        binding = ButtonPanelBinding.bind(
            LayoutInflater.from(context).inflate(StringIds.dayFrequencyView, this)
        )
        setPadding(padding, padding, padding, padding)
        binding?.apply {
            setDayClickListener(mondayButton)
            setDayClickListener(tuesdayButton)
            setDayClickListener(wednesdayButton)
            setDayClickListener(thursdayButton)
            setDayClickListener(fridayButton)
            setDayClickListener(saturdayButton)
            setDayClickListener(sundayButton)
        }
    }

    /**
     * Checks run in order, so the all-days and no-days cases win before the weekday and weekend
     * patterns are tested.
     */
    private fun updateSummaryText() {
        val binding = binding ?: return

        val summaryText = when {
            everyDaySelected -> everyDayText
            noneSelected -> neverText
            onlyWeekdaysSelected -> onlyWeekdaysText
            onlyWeekendsSelected -> onlyWeekendsText
            // Otherwise list the names of the selected days
            else -> listOf(
                binding.mondayButton.text.takeIf { binding.mondayButton.isActivated },
                binding.tuesdayButton.text.takeIf { binding.tuesdayButton.isActivated },
                binding.wednesdayButton.text.takeIf { binding.wednesdayButton.isActivated },
                binding.thursdayButton.text.takeIf { binding.thursdayButton.isActivated },
                binding.fridayButton.text.takeIf { binding.fridayButton.isActivated },
                binding.saturdayButton.text.takeIf { binding.saturdayButton.isActivated },
                binding.sundayButton.text.takeIf { binding.sundayButton.isActivated }
            ).filterNotNull()
                .joinToString()
        }
        binding.titleText.text = summaryText
    }

    /**
     * Uses the non-eager 'and', so every button is read; the result only depends on the seven
     * activated flags.
     */
    private val everyDaySelected
        get() = binding!!.run {
            mondayButton.isActivated and
                tuesdayButton.isActivated and
                wednesdayButton.isActivated and
                thursdayButton.isActivated and
                fridayButton.isActivated and
                saturdayButton.isActivated and
                sundayButton.isActivated
        }

    private val noneSelected
        get() = binding!!.run {
            !mondayButton.isActivated and
                !tuesdayButton.isActivated and
                !wednesdayButton.isActivated and
                !thursdayButton.isActivated and
                !fridayButton.isActivated and
                !saturdayButton.isActivated and
                !sundayButton.isActivated
        }

    /**
     * True only for exactly Monday to Friday; any weekend day active makes this false.
     */
    private val onlyWeekdaysSelected
        get() = binding!!.run {
            mondayButton.isActivated and
                tuesdayButton.isActivated and
                wednesdayButton.isActivated and
                thursdayButton.isActivated and
                fridayButton.isActivated and
                !saturdayButton.isActivated and
                !sundayButton.isActivated
        }

    /**
     * True only for exactly Saturday and Sunday, with every weekday off.
     */
    private val onlyWeekendsSelected
        get() = binding!!.run {
            saturdayButton.isActivated and
                sundayButton.isActivated and
                !mondayButton.isActivated and
                !tuesdayButton.isActivated and
                !wednesdayButton.isActivated and
                !thursdayButton.isActivated and
                !fridayButton.isActivated
        }

    private fun setDayClickListener(button: Button) {
        button.setOnClickListener { onDayButtonClick(it) }
    }

    /**
     * The listener always receives all seven flags at once, never just the day that changed.
     */
    private fun notifyClickListener() {
        val binding = binding ?: return
        clickListener?.onDaysChanged(
            monday = binding.mondayButton.isActivated,
            tuesday = binding.tuesdayButton.isActivated,
            wednesday = binding.wednesdayButton.isActivated,
            thursday = binding.thursdayButton.isActivated,
            friday = binding.fridayButton.isActivated,
            saturday = binding.saturdayButton.isActivated,
            sunday = binding.sundayButton.isActivated,
        )
    }

    /**
     * The state is flipped before the summary and listener read it, so both see the new value.
     */
    private fun onDayButtonClick(view: View) {
        view.isActivated = !view.isActivated
        updateSummaryText()
        notifyClickListener()
    }

    /**
     * Setting days from code refreshes the summary but does not notify clickListener, so callers
     * are not called back for their own changes.
     */
    fun setDaysActivated(
        monday: Boolean,
        tuesday: Boolean,
        wednesday: Boolean,
        thursday: Boolean,
        friday: Boolean,
        saturday: Boolean,
        sunday: Boolean
    ) {
        binding?.apply {
            mondayButton.isActivated = monday
            tuesdayButton.isActivated = tuesday
            wednesdayButton.isActivated = wednesday
            thursdayButton.isActivated = thursday
            fridayButton.isActivated = friday
            saturdayButton.isActivated = saturday
            sundayButton.isActivated = sunday
            updateSummaryText()
        }
    }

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
