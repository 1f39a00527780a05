/*
 * Models an invoice date as either the NoDate singleton or a concrete kotlinx-datetime instant.
 */
package app.network.model

import kotlinx.datetime.Instant as DateTimeValue

sealed class InvoiceDate {
  object NoDate : InvoiceDate()

  data class ValidDate(val timeInstance: DateTimeValue) : InvoiceDate()
}
