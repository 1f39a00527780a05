/*
 * Supplies billing summaries as a flow: optionally the locally stored summary, then one fetched
 * remotely and written back locally. A failed fetch or cast is logged and emitted as null; a
 * failed local write is only logged.
 */
package app.account2

import app.api.BillingApi as AccountLocalRepository
import app.api.service.BillingApi
import app.logging.GlobalLogger
import app.repository.RemoteFetcher
import com.norrovex.quasar.api.model.cloud.BillingSummary
import kotlinx.coroutines.flow.flow

class AccountRepository(
    private val accountLocalRepository: AccountLocalRepository,
    private val webRepository: RemoteFetcher,
) : BillingApi {

    /**
     * With local true, collectors receive two values, the stored one first; with local false, they
     * receive only the web result.
     */
    override fun getBillingSummary(local: Boolean) = flow {
        if (local) {
            emit(accountLocalRepository.fetchBilling() as BillingSummary?)
        }
        emit(fetchBillingSummary())
    }

    private suspend fun fetchBillingSummary(): BillingSummary? = try {
        saveBillingSummary(webRepository.fetch() as BillingSummary)
    } catch (e: Exception) {
        GlobalLogger.shared.error("Failed to get billing summary from the web", e)
        null
    }

    private suspend fun saveBillingSummary(billingSummary: BillingSummary): BillingSummary {
        try {
            accountLocalRepository.submitBilling(billingSummary)
        } catch (e: Exception) {
            GlobalLogger.shared.error("Failed to save the provided billing summary locally.", e)
        }
        return billingSummary
    }
}
