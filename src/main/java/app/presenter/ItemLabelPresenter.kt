/*
 * Builds one single-choice view model per label, marking the entry whose position equals
 * selectedIndex, and hands the whole list to the adapter callback.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.diff.AdapterCallback
import app.viewmodel.SingleChoiceViewModel

class ItemLabelPresenter(
    dispatchers: Dispatchers,
    private val updateAdapterCallback: AdapterCallback
) : ScopedPresenter(dispatchers) {

    fun submitItemLabels(
        itemLabels: Array<String>,
        selectedIndex: Int
    ) {
        // A selectedIndex outside the array, such as -1, leaves every item unselected.
        val viewModels = itemLabels.mapIndexed { index, label ->
            SingleChoiceViewModel(
                label = label,
                selected = index == selectedIndex
            )
        }

        updateAdapterCallback.setItems(viewModels)
    }

}
