/*
 * Pairs a string label with an integer index, xIndex.
 */
package app.model3

data class Label(
    val xIndex: Int,
    val label: String,
)
