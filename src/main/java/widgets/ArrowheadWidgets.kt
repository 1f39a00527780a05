/*
 * A small builder DSL: arrowheadWidgets runs its block on a fresh ArrowheadWidgetScope and returns
 * the slots it collected, in call order. Each slot call runs a nested block on a SlotScope. That
 * scope converts selected to a WidgetType once and marks every added widget whose type equals it.
 */
package widgets

import app.viewmodel.ArrowheadCustomizationItemViewModel
import app.viewmodel.ArrowheadCustomizationListViewModel
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.AmbientConfig.SlotPosition
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.AmbientConfig.WidgetType

/**
 * Builds the rows of the ambient widget customization screen: one list per station slot, each
 * holding the widgets that slot can show.
 */
fun arrowheadWidgets(block: ArrowheadWidgetScope.() -> Unit): List<ArrowheadCustomizationListViewModel> =
    ArrowheadWidgetScope().apply(block).slots

class ArrowheadWidgetScope {
    internal val slots = mutableListOf<ArrowheadCustomizationListViewModel>()

    /**
     * Adds the slot at [position] under [title]; [selected] is the type name the ambient config
     * stores for it, and marks the widget it names as chosen.
     */
    fun slot(title: String, position: SlotPosition, selected: String?, block: SlotScope.() -> Unit) {
        slots += ArrowheadCustomizationListViewModel(title, position, SlotScope(position, selected).apply(block).items)
    }
}

class SlotScope(private val position: SlotPosition, selected: String?) {
    /**
     * A null selected leaves this null, and since no WidgetType equals null, no widget in the slot
     * is marked.
     */
    private val selectedType = selected?.let { WidgetType.fromTypeName(it) }
    internal val items = mutableListOf<ArrowheadCustomizationItemViewModel>()

    fun addWidget(label: String, iconRes: Int, type: WidgetType) {
        // Duplicate types are kept as separate rows, and each matching one is marked.
        items += ArrowheadCustomizationItemViewModel(label, iconRes, type == selectedType, position, type)
    }
}
