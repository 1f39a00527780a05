/*
 * Shows a list of devices for port forwarding, using a toolbar supplied by an injected holder and
 * an injected delegate adapter. Once the view exists it titles and clears that toolbar, wires the
 * recycler view, then asks the presenter to start observing devices. Clicks come back through the
 * adapter and input-delegate listener interfaces. A device that has an id is handed to the
 * presenter for a static DHCP assignment. A device without an id, or a manual-entry request, goes
 * to the navigator instead.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.factory2.DelegateAdapter
import app.factory2.PortForwardingDeviceAdapter
import app.factory2.PortForwardingInputDelegate
import app.intent.PortForwardingNavigator2
import app.presenter.DhcpAssignmentPresenter
import app.res.StringRes
import app.ui.binding.RecyclerListBinding2
import app.ui.decoration.SpacingDecorationType15
import app.ui.di.ToolbarHolder
import app.view.BaseView
import javax.inject.Inject

class PortForwardingDeviceListFragment: BaseFragment2(), BaseView, PortForwardingDeviceAdapter.PortForwardClickListener, PortForwardingInputDelegate.PortForwardingInputListener {

    @Inject
    override lateinit var navigator: PortForwardingNavigator2

    @Inject
    override lateinit var presenter: DhcpAssignmentPresenter

    @Inject
    lateinit var toolbarProvider: ToolbarHolder

    @Inject
    lateinit var adapter: DelegateAdapter

    private lateinit var binding: RecyclerListBinding2
    override val screenName: String = "PortForwardingDeviceList"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // configure toolbar
        toolbarProvider.toolbar?.apply {
            // The held toolbar may be null, in which case this whole block is skipped. Clearing
            // the menu removes any items the toolbar already held.
            title = context?.getString(StringRes.portForwardingDeviceListTitle)
            menu.clear()
        }

        // configure list layout
        binding.recyclerView.apply {
            // The qualified this is needed because inside apply a bare adapter would resolve to
            // the RecyclerView's own adapter property.
            adapter = this@PortForwardingDeviceListFragment.adapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(SpacingDecorationType15(context = context))
        }

        // load data
        presenter.observeDevices()

    }

    override fun onPortForwardClick(id: String?, ipAddress: String) {
        // The id decides the path. A click carrying an id and an address triggers a static DHCP
        // assignment for that pair, while a null id with the same address opens port forwarding
        // for the address.
        if (id != null) {
            presenter.assignDhcpStatic(id, ipAddress)
        } else {
            navigator.openPortForwarding(ipAddress)
        }
    }

    override fun onManualInputClick() {
        navigator.openManualInput()
    }

    companion object {
        fun newInstance() = PortForwardingDeviceListFragment()
    }

}
