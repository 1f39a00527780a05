/*
 * Summarizes a plan's name and speed with optional upcoming and last charges.
 */
package app.model3

data class BillingSummaryModel(
	val planName: String,
	val planSpeed: String,
	val upcomingCharge: BillCharge?,
	val lastCharge: BillCharge?
)
