/*
 * Fetches and submits a BillingSummary through coroutine-style calls that take a Continuation and
 * return Object.
 */
package app.api;

import com.norrovex.quasar.api.model.cloud.BillingSummary;
import kotlin.coroutines.Continuation;

public interface BillingApi {
   Object fetchBilling(Continuation continuation);

   Object submitBilling(BillingSummary summary, Continuation continuation);
}
