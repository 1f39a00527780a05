/*
 * Builds the list of ambient widget slots a user can choose from for an arrowhead customization
 * model. buildWidgets resolves the model's version date through the use case and compares it with
 * a fixed cutoff to decide whether the usage widget is offered. It then runs the arrowheadWidgets
 * builder, where addSlotsForRun fills a clock slot and a right-widget slot using
 * addAnalogClockSlots and addUsageSlots. Labels come from the ItemFinder this class delegates to.
 */
package app.ui.mapper

import app.model3.ArrowheadCustomizationViewModel
import app.res.CardConstants
import app.res.StringRes
import app.router.GetArrowheadVersionTimeInstanceUseCase
import app.ui.di.ItemFinder
import app.viewmodel.ArrowheadCustomizationListViewModel as DisplayedSlots
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import java.time.Month
import kotlinx.datetime.LocalDate
import widgets.ArrowheadWidgetScope
import widgets.SlotScope
import widgets.arrowheadWidgets

class AmbientWidgetProvider(
    private val resourceAccessor: ItemFinder,
    private val getArrowheadVersionTimeInstanceUseCase: GetArrowheadVersionTimeInstanceUseCase,
) : ItemFinder by resourceAccessor {

    private fun reference(id: Int) = getItemAt(id)

    private val clockTitle by reference(StringRes.clock_title)
    private val digitalClockLabel by reference(StringRes.digital_clock_label)
    private val analogClockLabel by reference(StringRes.analog_clock_label)
    private val rightWidgetTitle by reference(StringRes.right_widget_title)
    private val usageLabel by reference(StringRes.usage_label)
    private val devicesLabel by reference(StringRes.devices_label)
    private val noneLabel by reference(StringRes.none_label)

    // Versions dated after this one offer the usage widget.
    private val cutoffDate = LocalDate(
        2022,
        Month.JANUARY,
        1,
    )

    /**
     * Adds the two slots in a fixed order, clock first and then right widget. Each slot gets its
     * title, its position and the value saved in the ambient config, which is null when
     * ambientConfig is null.
     */
    private fun ArrowheadWidgetScope.addSlotsForRun(
        viewModel: ArrowheadCustomizationViewModel,
        isUsingHighResSeries: Boolean,
    ) {
        slot(clockTitle, RouterSettings.AmbientConfig.SlotPosition.CLOCK, viewModel.ambientConfig?.slotZero) {
            addAnalogClockSlots()
        }

        slot(rightWidgetTitle, RouterSettings.AmbientConfig.SlotPosition.RIGHT_WIDGET, viewModel.ambientConfig?.slotTwo) {
            addUsageSlots(isUsingHighResSeries)
        }
    }

    private fun SlotScope.addAnalogClockSlots() {
        addWidget(digitalClockLabel, iconRes = CardConstants.clock_digital_icon, RouterSettings.AmbientConfig.WidgetType.CLOCK_DIGITAL_12)
        addWidget(analogClockLabel, iconRes = CardConstants.clock_analog_icon, RouterSettings.AmbientConfig.WidgetType.CLOCK_ANALOG)
    }

    /**
     * The right-widget options are usage (only when the flag is set), then devices, then none.
     * With the flag off, the slot lists two entries.
     */
    private fun SlotScope.addUsageSlots(
        isUsingHighResSeries: Boolean
    ) {
        if (isUsingHighResSeries) {
            addWidget(usageLabel, iconRes = CardConstants.usage_icon, RouterSettings.AmbientConfig.WidgetType.USAGE)
        }
        addWidget(devicesLabel, iconRes = CardConstants.devices_icon, RouterSettings.AmbientConfig.WidgetType.DEVICES)
        addWidget(noneLabel, iconRes = 0, RouterSettings.AmbientConfig.WidgetType.NONE)
    }

    /**
     * A null view model returns an empty list without calling the use case.
     */
    suspend fun buildWidgets(viewModel: ArrowheadCustomizationViewModel?): List<DisplayedSlots> {
        return viewModel?.let {
            val versionDate = getArrowheadVersionTimeInstanceUseCase.execute(viewModel.versionDate)
            // A null resolved date counts as not high-res. The comparison is strict, so a version
            // dated exactly on the cutoff gets no usage widget.
            val isUsingHighResSeries = versionDate != null && versionDate > cutoffDate

            arrowheadWidgets {
                addSlotsForRun(viewModel, isUsingHighResSeries)
            }
        } ?: emptyList()
    }
}
