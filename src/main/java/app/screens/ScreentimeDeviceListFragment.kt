/*
 * Lets the user pick devices for screen time from a list inside its own toolbar layout, with a
 * Save menu action. The MAC addresses passed to newInstance become the initial selection that the
 * SelectionHolder interface reports. Once the view exists, the toolbar and list are wired and the
 * presenter starts observing devices. Check changes go to the presenter, and Save asks it to save
 * the selection. The presenter then decides through setToggle which of the list or the content
 * layout is shown, and through the progress callbacks whether Save is visible.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.setGoneUnless
import app.common.argument
import app.factory2.DelegateAdapter
import app.factory2.DeviceAdapter
import app.intent.ScreentimeDeviceNavigator
import app.presenter.ScreentimeDevicesPresenter
import app.res.StringRes
import app.res.StyleIds
import app.res.ViewIds
import app.ui.binding.ToolbarLayoutBinding
import app.ui.di.SelectionHolder
import app.view.ToggleView
import javax.inject.Inject

class ScreentimeDeviceListFragment: BaseFragment2(), DeviceAdapter.DeviceCheckListener, SelectionHolder, ToggleView {

    @Inject
    override lateinit var navigator: ScreentimeDeviceNavigator

    @Inject
    override lateinit var presenter: ScreentimeDevicesPresenter

    @Inject
    lateinit var delegateAdapter: DelegateAdapter

    private lateinit var binding: ToolbarLayoutBinding
    override val screenName: String = "ScreentimeDeviceList"

    // passed in arguments
    private val deviceList by argument<ArrayList<String>?>("deviceList")
    /**
     * A missing argument yields an empty set, and repeated MACs collapse into one entry.
     */
    override fun getSelectedItems(): Set<String> = deviceList.orEmpty().toSet()
    // end arguments

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToolbarLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            title = getString(StringRes.screentimeDeviceListTitle)
            inflateMenu(StyleIds.selectionToolbarMenu)
            // Save starts hidden and becomes visible only once hideProgress is called. This must
            // run after inflateMenu, or the item would not be found.
            hideMenuItem()
            setOnMenuItemClickListener {onMenuItemClicked(it) }
            setNavigationOnClickListener { onNavigationClicked(it) }
        }
        binding.listLayout.apply {
            // The list layout's retry button is reused here to open the add-device screen.
            retryButton.setOnClickListener { onAddClicked(it) }

            recyclerView.adapter = delegateAdapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.setHasFixedSize(true)

        }
        presenter.observeDevices()
    }

    override fun setToggle(isListMode: Boolean) {
        binding.listLayout?.apply {
            // List mode shows the recycler view and hides the content layout, and the opposite
            // happens otherwise, so exactly one of the two is visible.
            recyclerView.setGoneUnless(isListMode)
            contentLayout.setGoneUnless(!isListMode)
        }
    }

    private fun onMenuItemClicked(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Only Save is consumed; any other item returns false and is left to the framework.
            ViewIds.actionSave -> {
                presenter.saveSelection()
                true
            }
            else -> false
        }
    }
    private fun onNavigationClicked(view: View) {
        navigator.goBack()
    }
    private fun onAddClicked(view: View) {
        navigator.openAddDevice()
    }
    override fun onDeviceChecked(mac: String, isChecked: Boolean) {
        presenter.setDeviceSelected(mac, isChecked)
    }

    // Valid selections (see FieldValidationPresenter.notifyView) show Save, others hide it.
    override fun showProgress() = hideMenuItem()
    /**
     * Hiding progress re-shows Save, while showProgress above hides it. Both go through helpers
     * that do nothing if the menu or the Save item is absent.
     */
    override fun hideProgress() = showMenuItem()

    private fun hideMenuItem() {
        binding.toolbar.menu?.findItem(ViewIds.actionSave)?.isVisible = false
    }
    private fun showMenuItem() {
        binding.toolbar.menu?.findItem(ViewIds.actionSave)?.isVisible = true
    }

    companion object {
        fun newInstance(deviceMacs: List<String>): ScreentimeDeviceListFragment {
            return ScreentimeDeviceListFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because the bundle stores string array
                    // lists. It is read back under the same key by the deviceList delegate.
                    putStringArrayList("deviceList", ArrayList(deviceMacs))
                }
            }
        }
    }
}
