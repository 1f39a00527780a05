/*
 * Edits a DHCP reservation: an IP-address input checked by the presenter as the user types, two
 * cells for a receipt and a MAC address, and Save and Delete actions on a toolbar taken from the
 * injected ToolbarHolder rather than from this layout. onViewCreated resets that toolbar's menu,
 * starts with both actions hidden, routes taps to the presenter and finally calls render, after
 * which the presenter drives the PurchaseView callbacks. Binding-based callbacks need onCreateView
 * to have run first.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.collectText
import app.common.hideKeyboard
import app.common.setGoneUnless
import app.intent.DhcpReservationNavigator
import app.presenter.DhcpReservationPresenter2 as DhcpReservationItemPresenter
import app.res.R
import app.ui.binding.CellFormBinding
import app.ui.di.ToolbarHolder
import app.view.PurchaseView
import javax.inject.Inject

class DhcpReservationFragment : BaseFragment2(), PurchaseView {

    companion object {
        fun newInstance(): DhcpReservationFragment = DhcpReservationFragment()
    }

    @Inject
    override lateinit var navigator: DhcpReservationNavigator

    @Inject
    override lateinit var presenter: DhcpReservationItemPresenter

    override val screenName: String = "DhcpReservationItem"

    @Inject
    lateinit var toolbarProvider: ToolbarHolder

    private lateinit var binding: CellFormBinding

    /**
     * Replaces the input text and puts the cursor after its last character, so further typing
     * appends.
     */
    override fun showPurchaseNote(ipAddress: String) {
        binding.inputText?.apply {
            setText(ipAddress)
            setSelection(ipAddress.length)
        }
    }

    /**
     * In progress the Save item is hidden and hideProgress shows it again; Delete is toggled
     * separately by showPurchaseSuccess and hidePurchaseStatus.
     */
    override fun showProgress() {
        toolbarProvider.toolbar?.menu?.findItem(R.id.save)?.isVisible = false
    }

    override fun hideProgress() {
        toolbarProvider.toolbar?.menu?.findItem(R.id.save)?.isVisible = true
    }

    override fun showPurchaseError(macAddress: String) {
        with(binding.secondCell) {
            endText = macAddress
        }
    }

    override fun showPurchaseInfo(info: String?) = with(binding) {
        inputLayout.error = info
    }

    override fun showPurchaseStatus(title: String) {
        toolbarProvider.toolbar?.title = title
    }

    override fun showPurchaseSuccess() {
        toolbarProvider.toolbar?.menu?.findItem(R.id.delete)?.isVisible = true
    }

    override fun hidePurchaseStatus() {
        toolbarProvider.toolbar?.menu?.findItem(R.id.delete)?.isVisible = false
    }

    /**
     * A null receipt passes false to setGoneUnless on the first cell; a later non-null receipt
     * only sets the text and never calls setGoneUnless(true).
     */
    override fun showReceipt(receipt: String?) {
        binding.firstCell?.apply {
            if (receipt != null) {
                endText = receipt
            } else {
                setGoneUnless(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CellFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarProvider.toolbar?.apply {
            with(menu) {
                // The toolbar comes from ToolbarHolder and may already hold other items, so the
                // menu is cleared before dhcp_menu is inflated to avoid duplicates.
                clear()
                inflateMenu(R.menu.dhcp_menu)
            }
            // These resolve to this fragment's own methods, so Save and Delete both start hidden
            // until the presenter reports otherwise.
            showProgress()
            hidePurchaseStatus()
            setOnMenuItemClickListener {
                // The keyboard is hidden on any menu tap; ids other than save and delete return
                // false, leaving the tap unhandled.
                hideKeyboard()
                when (it.itemId) {
                    R.id.save -> {
                        presenter.saveReservation()
                        true
                    }
                    R.id.delete -> {
                        presenter.onDeleteClicked()
                        true
                    }
                    else -> false
                }
            }
        }
        // Each text change is sent for validation, with null text turned into an empty string.
        binding.inputText.collectText(dispatchers, this) { presenter.validateIpAddress(it.orEmpty()) }
        presenter.render()
    }
}
