/*
 * Declares a billing-summary Flow selected by one boolean, plus a static helper that fills an
 * omitted boolean with true and rejects super calls.
 */
package app.api.service;

import com.norrovex.quasar.api.model.cloud.BillingSummary;

public interface BillingApi {
  public abstract kotlinx.coroutines.flow.Flow<BillingSummary> getBillingSummary(boolean enabled);

  public static abstract class Defaults {

    // Applies the Kotlin default argument: bit 0 of the mask selects the default value true.
    public static kotlinx.coroutines.flow.Flow<BillingSummary> getBillingSummary$default(BillingApi thisThis, boolean enabled,
        int id, Object thisThing) {
      if (thisThing != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBillingSummary");
      }
      // Example: mask 1 yields getBillingSummary(true) whatever enabled held; mask 0 passes
      // enabled through unchanged.
      return thisThis.getBillingSummary((id & 1) != 0 ? true : enabled);
    }
  }
}
