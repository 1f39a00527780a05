/*
 * Lists DHCP reservations using an injected adapter, and the presenter reloads them on every
 * resume. Tapping a reservation passes its view model to presenter.saveModel. onToggle switches
 * between the list and an empty-state text. The toolbar comes from the injected ToolbarHolder,
 * which gets this screen's title and an emptied menu.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.setGoneUnless
import app.ui.decoration.SpacingDecorationType2
import app.factory2.DelegateAdapter
import app.factory2.ReservationDelegate
import app.intent.DhcpDeviceListNavigator
import app.presenter.DhcpDeviceListPresenter
import app.res.R
import app.ui.binding.CoordinatorListBinding
import app.ui.di.ToolbarHolder
import app.view.ToggleListener
import app.viewmodel.DhcpReservationViewModel

class DhcpDeviceListFragment : BaseFragment2(), ToggleListener, ReservationDelegate.ReservationListener  {

    override lateinit var presenter: DhcpDeviceListPresenter
    lateinit var toolbarProvider: ToolbarHolder
    lateinit var adapter: DelegateAdapter
    override val screenName = "DhcpDeviceList"

    override lateinit var navigator: DhcpDeviceListNavigator
    private lateinit var binding: CoordinatorListBinding

    /**
     * Exactly one of the two views is visible: true shows the list and hides the text, and false
     * does the opposite.
     */
    override fun onToggle(enabled: Boolean) {
        binding.apply {
            recyclerView.setGoneUnless(enabled)
            emptyText.setGoneUnless(!enabled)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CoordinatorListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onReservationClick(dhcpReservation: DhcpReservationViewModel) {
        presenter.saveModel(dhcpReservation)
    }

    /**
     * Reloading on every resume shows changes made on other screens when the user returns here.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadDevices()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call skips the setup when the holder has no toolbar; menu.clear removes any
        // items already on that toolbar.
        toolbarProvider.toolbar?.apply {
            title = context?.getString(R.string.dhcp_device_list_title)
            menu.clear()
        }

        binding.recyclerView.apply {
            // The label is needed because inside apply, plain adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@DhcpDeviceListFragment.adapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(SpacingDecorationType2(requireContext()))
        }
    }

    companion object {
        fun newInstance() = DhcpDeviceListFragment()
    }
}
