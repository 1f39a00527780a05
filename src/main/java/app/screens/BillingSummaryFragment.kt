/*
 * Shows a billing summary whose header has a next-charge row, a last-charge row and a divider,
 * filled in by the injected presenter through the ListHeaderView callbacks. Every callback reads
 * the binding made in onCreateView, so they can only run after it. onViewCreated wires the
 * screen's own toolbar and then asks the presenter to load the summary, which drives the show,
 * update and clear calls.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.setGoneUnless
import app.intent.BillingNavigator2 as BillingSummaryNavigator
import app.presenter.BillingViewModel
import app.res.R
import app.ui.binding.BillingHeaderBinding
import app.view.ListHeaderView
import javax.inject.Inject

/** The binding's two charge rows and divider under the names this screen uses: next charge first. */
private val BillingHeaderBinding.billingSummaryNextCharge get() = firstChargeView
private val BillingHeaderBinding.billingSummaryLastCharge get() = secondChargeView
private val BillingHeaderBinding.billingSummaryBottomDivider get() = dividerView

class BillingSummaryFragment : BaseFragment2(), ListHeaderView {

    companion object {
        fun newInstance(): BillingSummaryFragment = BillingSummaryFragment()
    }

    @Inject
    override lateinit var navigator: BillingSummaryNavigator

    @Inject
    override lateinit var presenter: BillingViewModel

    override val screenName: String = "BillingSummary"

    private lateinit var binding: BillingHeaderBinding

    /**
     * Passes false to setGoneUnless for the last-charge row and the divider only, leaving the
     * next-charge row as it was.
     */
    override fun showEmpty() = with(binding) {
        billingSummaryLastCharge.setGoneUnless(false)
        billingSummaryBottomDivider.setGoneUnless(false)
    }

    /**
     * Counterpart of showEmpty: acts on the divider and the next-charge row, so calling both
     * covers all three header views.
     */
    override fun clearHeader() = with(binding) {
        billingSummaryBottomDivider.setGoneUnless(false)
        billingSummaryNextCharge.setGoneUnless(false)
    }

    /**
     * This fills the last-charge row (secondChargeView), while showHeader fills the next-charge
     * row; both make the divider visible, so either row alone brings it back.
     */
    override fun updateHeader(amount: String, date: String, charge: String) = with(binding) {
        billingSummaryBottomDivider.setGoneUnless(true)
        billingSummaryLastCharge.setGoneUnless(true)
        billingSummaryLastCharge.setChargeAmount(amount)
        billingSummaryLastCharge.setChargeDate(date)
        billingSummaryLastCharge.setChargeCard(charge)
    }

    override fun showHeader(amount: String, date: String, charge: String) = with(binding) {
        billingSummaryBottomDivider.setGoneUnless(true)
        billingSummaryNextCharge.setGoneUnless(true)
        billingSummaryNextCharge.setChargeAmount(amount)
        billingSummaryNextCharge.setChargeDate(date)
        billingSummaryNextCharge.setChargeCard(charge)
    }

    /**
     * Writes the two subheader labels directly; their visibility is never changed here.
     */
    override fun showSubheader(name: String, speed: String) = with(binding) {
        firstLabel.setText(name)
        secondLabel.setText(speed)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BillingHeaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar
        // Any menu item, whatever its id, opens the billing URL and is reported as handled by
        // returning true.
        toolbar.inflateMenu(R.menu.billing_menu)
        toolbar.setNavigationOnClickListener { navigator.goBack() }
        toolbar.setOnMenuItemClickListener {
            presenter.openBillingUrl()
            true
        }
        // Loading starts only after the toolbar's listeners are in place.
        presenter.loadBillingSummary()
    }
}
