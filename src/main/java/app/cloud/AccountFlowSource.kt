package app.cloud

import app.api.service.BillingApi
import com.norrovex.quasar.api.model.cloud.BillingSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class AccountFlowSource(private val repository: BillingApi) {

    /**
     * Passes forceRefresh straight to the billing summary request; it defaults to true. The
     * repository emits null where no summary is stored or the fetch failed: those are left out.
     */
    fun observe(forceRefresh: Boolean = true): Flow<BillingSummary> {
        return repository.getBillingSummary(forceRefresh).filterNotNull().distinctUntilChanged()
    }
}
