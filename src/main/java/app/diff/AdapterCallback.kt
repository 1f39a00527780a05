/*
 * Adds setItems to ListUpdateCallback's four calls, which insert, remove, move and change item
 * ranges.
 */
package app.diff

import androidx.recyclerview.widget.ListUpdateCallback
import app.viewmodel.BaseViewModel

/**
 * A list adapter that takes a new item list and then receives the diff's update calls, which it
 * forwards as notify calls (see DelegateAdapter).
 */
interface AdapterCallback : ListUpdateCallback {
    fun setItems(newItems: List<BaseViewModel>)
}
