/*
 * Turns a cloud billing summary into the billing screen model, with the plan name, a plan-speed
 * string and optional upcoming and last charges. Each charge gets its amount from the currency
 * formatter and its date from the time formatter. A missing invoice or charge maps to null. The
 * upcoming charge uses the summary's default payment method, while the last charge keeps the
 * method stored on the charge itself.
 */
package app.ui.mapper

import app.util.CurrencyFormatting as NumberFormatter
import app.model3.BillCharge
import app.model3.BillingSummaryModel
import app.res.StringRes
import app.time.TimeFormatter
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import com.norrovex.quasar.api.model.cloud.BillingSummary

class BillingSummaryMapper(
    private val resourceProvider: ResourceProvider,
    private val timeFormatter: TimeFormatter,
    private val numberFormatter: NumberFormatter
) : ItemFinder by resourceProvider {
    /**
     * Formatter function fetched once at construction and reused on every mapping to turn the
     * plan's download value into the quantity text.
     */
    private val amountFormatter = stringProvider(StringRes.billing_plan_quantity)

    fun stringProvider(id: Int): (Int) -> String = resourceProvider.formattedString(id)

    suspend fun mapBillingSummary(summary: BillingSummary): BillingSummaryModel {
        return BillingSummaryModel(
            planName = summary.plan.name,
            planSpeed = amountFormatter(summary.plan.download),
            upcomingCharge = summary.upcomingInvoice?.let {
                BillCharge(
                    formattedAmount = numberFormatter.format(it.amountCents),
                    formattedTime = timeFormatter.formatDate(it.timeInstance),
                    paymentMethod = summary.defaultPaymentMethod
                )
            },
            lastCharge = summary.lastCharge?.let {
                BillCharge(
                    formattedAmount = numberFormatter.format(it.amountCents),
                    formattedTime = timeFormatter.formatDate(it.timeInstance),
                    paymentMethod = it.paymentMethod
                )
            }
        )
    }
}
