/*
 * Pairs a DiffUtil result with the list it was computed against.
 */
package app.diff2

import androidx.recyclerview.widget.DiffUtil

data class DiffDispatchedResult(
    val diffResult: DiffUtil.DiffResult,
    val currentList: List<Any?>,
)
