package app.model3

/**
 * One charge of the billing summary as display strings: the formatted amount, the formatted date
 * and the payment method it was or will be paid with.
 */
data class BillCharge(
	val formattedAmount: String,
	val formattedTime: String,
	val paymentMethod: String
)
