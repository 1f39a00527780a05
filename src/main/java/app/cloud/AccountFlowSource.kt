package app.cloud

import app.api.service.BillingApi
import com.norrovex.quasar.api.model.cloud.BillingSummary
import kotlinx.coroutines.flow.Flow

class AccountFlowSource(private val repository: BillingApi) {

    /**
     * Passes forceRefresh straight to the billing summary request; it defaults to true.
     */
    fun observe(forceRefresh: Boolean = true): Flow<BillingSummary> {
        return vl.h_2.r(repository.getBillingSummary(forceRefresh))
    }
}
