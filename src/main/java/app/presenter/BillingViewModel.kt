/*
 * Turns a stream of billing summaries into subheader and header updates on a list header view, and
 * hands a dashboard link to the navigator on request. loadBillingSummary collects the summaries in
 * the presenter's own scope and maps them on the default dispatcher; openBillingUrl does not
 * depend on it.
 */
package app.presenter

import app.cloud.AccountFlowSource
import app.cloud.DashboardUrlProvider
import app.coroutines.Dispatchers
import app.intent.BillingNavigator2
import app.logging.GlobalLogger
import app.ui.mapper.BillingSummaryMapper
import app.view.ListHeaderView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class BillingViewModel(
    dispatchers: Dispatchers,
    private val view: ListHeaderView,
    private val navigator: BillingNavigator2,
    private val getBillingSummaryUseCase: AccountFlowSource,
    private val getBillingUrl: DashboardUrlProvider,
    private val mapper: BillingSummaryMapper
) : ScopedPresenter(dispatchers) {

    fun loadBillingSummary() {
        // Equal summaries in a row are dropped before mapping, so the view only redraws on a
        // change; flowOn moves only observe, the dedup and map, while onEach runs in the
        // collecting scope's context.
        getBillingSummaryUseCase
            .observe()
            .distinctUntilChanged()
            .map(mapper::mapBillingSummary)
            .flowOn(getDispatchers().defaultDispatcher)
            .onEach { model ->
                view.showSubheader(model.planName, model.planSpeed)

                // Without an upcoming charge the empty state is shown instead of the header.
                model.upcomingCharge?.let {
                    view.showHeader(
                        it.formattedAmount,
                        it.formattedTime,
                        it.paymentMethod
                    )
                } ?: view.showEmpty()

                // The last charge is handled on its own, so every summary either updates or clears
                // this header.
                model.lastCharge?.let {
                    view.updateHeader(
                        it.formattedAmount,
                        it.formattedTime,
                        it.paymentMethod
                    )
                } ?: view.clearHeader()
            }.catch {
                // After an error the collection ends, and no further summaries are shown until
                // loadBillingSummary is called again.
                GlobalLogger.error("Error retrieving billing summary", it)
            }.launchIn(this)
    }

    fun openBillingUrl() {
        getBillingUrl.buildUrl()?.let { navigator.openPlan(it) }
    }
}
