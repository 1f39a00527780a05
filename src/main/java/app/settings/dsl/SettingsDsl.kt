/*
 * A small builder DSL: build runs the block against a fresh SettingsBuilder and returns one flat
 * list. Each group call appends a SettingsHeaderCellViewModel and then the cells its own
 * GroupBuilder collected, so groups and cells keep insertion order. A group whose block adds
 * nothing still yields its header row.
 */
package app.settings.dsl

import app.viewmodel.BaseViewModel
import app.model3.SettingsHeaderCellViewModel

/**
 * Builds the rows of a settings list: each group is a header row followed by its cells, in the
 * order they are added.
 */
object SettingsDsl {
    fun build(block: SettingsBuilder.() -> Unit): List<BaseViewModel> =
        SettingsBuilder().apply(block).items
}

/** Collects the groups of a settings list. */
class SettingsBuilder internal constructor() {
    internal val items = mutableListOf<BaseViewModel>()

    /** Adds a header with [title] and [iconResId], then the cells [block] adds. */
    fun group(title: String, iconResId: Int, block: GroupBuilder.() -> Unit) {
        items.add(SettingsHeaderCellViewModel(title, iconResId))
        items.addAll(GroupBuilder().apply(block).items)
    }
}

/** Collects the cells of one settings group. */
class GroupBuilder internal constructor() {
    internal val items = mutableListOf<BaseViewModel>()

    fun add(item: BaseViewModel) {
        items.add(item)
    }
}
