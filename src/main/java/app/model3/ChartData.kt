/*
 * Holds chart values and labels, with an index window trimmed at both ends.
 */
package app.model3

data class ChartData(
	val indexRange: Int = 0,
	val indexOffset: Int = 0,
	val numBufferPoints: Int = 0,
	val labels: List<Label> = listOf(),
	val values: List<Float> = listOf(),
	val helperLabel: Label? = null
) {
	/**
	 * The offset trims both ends, so range 10 with offset 2 gives 10 - 4 = 6 visible points.
	 */
	val visiblePointCount get() = indexRange - 2 * indexOffset
}
