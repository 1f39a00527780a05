package app.cloud

import app.api.service.BillingApi
import com.norrovex.quasar.api.model.cloud.BillingSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class AccountFlowSource(private val repository: BillingApi) {

    /**
     * Passes forceRefresh straight to the billing summary request; it defaults to true.
     */
    fun observe(forceRefresh: Boolean = true): Flow<BillingSummary> {
        return repository.getBillingSummary(forceRefresh).distinctUntilChanged()
    }
}
