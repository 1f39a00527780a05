/*
 * Turns the forced-refresh billing summary into an invoice date: a null summary, an item emitted
 * by onErrorEmitItem in place of an error (here null), or a missing upcoming invoice time all
 * become NoDate.
 */
package app.cloud

import app.api.service.BillingApi
import app.flow.onErrorEmitItem
import app.network.model.InvoiceDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BillingInvoiceFlow(private val repository: BillingApi) {

    fun invoices(): Flow<InvoiceDate> = repository.getBillingSummary(true)
        .onErrorEmitItem { null }
        .map { billingSummary ->
            billingSummary?.upcomingInvoice?.timeInstance?.let { InvoiceDate.ValidDate(it) } ?: InvoiceDate.NoDate
        }
}
