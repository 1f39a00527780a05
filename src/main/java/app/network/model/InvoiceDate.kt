package app.network.model

import time.DateTimeValue

/**
 * Sealed, so a when over it needs only NoDate and ValidDate branches.
 */
sealed class InvoiceDate {
  object NoDate : InvoiceDate()

  data class ValidDate(val timeInstance: DateTimeValue) : InvoiceDate()
}
