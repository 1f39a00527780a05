/*
 * Lets the user edit a device's name and category, while a presenter does the work and this
 * fragment wires views to it. newInstance stores the cloud ID and MAC address as arguments.
 * onViewCreated sets up the toolbar, the category grid and a text listener, then asks the
 * presenter to load the device. The presenter answers through the TrackInfoView methods:
 * showProgress and hideProgress hide and show the save item, and showTrackInfo and showTrackError
 * fill the name field and its error. Category picks go straight to the presenter.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.res.R
import app.ui.binding.InputListBinding
import app.common.argument
import app.common.hideKeyboard
import app.common.collectText
import app.common.setTextAndEnable
import app.factory2.CategoryPicker
import app.factory2.DelegateAdapter
import app.intent.EditDeviceNavigator
import app.category.DeviceCategory
import app.presenter.EditDevicePresenter
import app.view.TrackInfoView
import javax.inject.Inject

/**
 * Editable device attributes, such as name (nickname) and category that the user can change.
 */
class EditDeviceFragment :
    BaseFragment2(),
    CategoryPicker.CategorySelectListener,
    TrackInfoView {

    @Inject public override lateinit var navigator: EditDeviceNavigator

    @Inject public override lateinit var presenter: EditDevicePresenter

    @Inject lateinit var adapter: DelegateAdapter

    override val screenName = "EditDevice"

    private lateinit var binding: InputListBinding

    /**
     * The keys must match the ones written in newInstance.
     */
    private val cloudId by argument<String?>("keyCloudId")
    private val macAddress by argument<String?>("keyMacAddress")

    override fun showTrackInfo(name: String?) {
        // Both views are reached with a safe call, so nothing happens when the inflated layout
        // lacks them.
        binding.inputEditText?.setTextAndEnable(name)
    }

    override fun showTrackError(errorMessage: String?) {
        binding.inputLayout?.error = errorMessage
    }

    override fun showProgress() {
        // The save item is hidden while work is in progress, so saving can't be tapped until
        // hideProgress shows it again.
        binding.toolbar.menu?.findItem(R.id.savePortForward)?.isVisible = false
    }

    override fun onCategorySelected(category: DeviceCategory) {
        presenter.selectCategory(category)
    }

    override fun hideProgress() {
        binding.toolbar.menu?.findItem(R.id.savePortForward)?.isVisible = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InputListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            inflateMenu(R.menu.save)
            // This is called right after the menu is inflated, so the save item starts hidden
            // until hideProgress runs.
            showProgress()
            setNavigationOnClickListener { navigator.goBack() }
            setOnMenuItemClickListener {
                hideKeyboard()
                // The keyboard is hidden for any item, but only the save item is consumed; other
                // items return false and fall through to default handling.
                when (it.itemId) {
                    R.id.savePortForward -> {
                        presenter.saveDevice()
                        true
                    }
                    else -> false
                }
            }
        }

        binding.recyclerView.apply {
            adapter = this@EditDeviceFragment.adapter
            // Without a context no layout manager is set.
            layoutManager = this@EditDeviceFragment.context?.let {
                // The span count comes from an integer resource, so the number of form items per
                // row can differ by configuration.
                GridLayoutManager(it, resources.getInteger(R.integer.form_row_items_count))
            }
            setHasFixedSize(true)
        }

        // Every text change is forwarded, and null text becomes an empty string, so the presenter
        // always gets a String.
        binding.inputEditText.collectText(
            dispatchers = dispatchers,
            cs = this,
            message = "Error listening to text changes in EditDeviceFragment."
        ) { presenter.onNameChanged(it.orEmpty()) }

        // The arguments are copied to locals because delegated properties can't be smart cast. The
        // device is loaded only when both values are present.
        val cloudId = cloudId
        val macAddress = macAddress
        if (cloudId != null && macAddress != null) {
            presenter.loadDevice(cloudId, macAddress)
        }
    }

    companion object Factory {
        /*
         Creates an instance for the device with the given cloud ID and MAC address.
         */
        fun newInstance(cloudId: String, mac: String) =
            EditDeviceFragment().apply {
                arguments = Bundle().apply {
                    putString("keyCloudId", cloudId)
                    putString("keyMacAddress", mac)
                }
            }
    }
}
