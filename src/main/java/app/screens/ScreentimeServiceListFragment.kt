/*
 * Shows a selectable list of screen time services with a Save toolbar action and a long-press
 * multi-selection mode. Filter state arrives as fragment arguments and is exposed through the
 * FilterState interface. The presenter refreshes services once the view exists and reports back
 * through the progress and login callbacks. Plain toggles, option toggles, added URLs and
 * load-more clicks are all forwarded to the presenter. A long click starts an ActionMode that
 * counts long-toggled services, shows that count as its title and confirms through the presenter.
 * The mode finishes itself when the count drops to zero, after which custom services are reloaded.
 */
package app.screens

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.argument
import app.common.getTintedDrawable
import app.common.hideKeyboard
import app.factory2.CreateServiceAdapter
import app.factory2.DelegateAdapter
import app.factory2.LoadMoreServicesAdapter
import app.factory2.LongClickServiceDelegate
import app.factory2.SimpleServiceDelegate
import app.intent.Navigator2
import app.presenter.ServiceListPresenter
import app.res.CardConstants
import app.res.DimenRes
import app.res.StringRes
import app.res.StyleIds
import app.res.ViewIds
import app.ui.binding.RecyclerToolbarBinding2
import app.ui.decoration.SpacingDecorationType8
import app.ui.di.FilterState
import app.view.LoginView
import javax.inject.Inject

class ScreentimeServiceListFragment: BaseFragment2(), LoginView, FilterState,
        SimpleServiceDelegate.ServiceClickListener, LongClickServiceDelegate.ServiceLongClickListener,
        LoadMoreServicesAdapter.LoadMoreClickListener, CreateServiceAdapter.ServiceAddedListener, ActionMode.Callback {

    @Inject
    override lateinit var navigator: Navigator2

    @Inject
    override lateinit var presenter: ServiceListPresenter

    @Inject
    lateinit var delegateAdapter: DelegateAdapter

    private lateinit var binding: RecyclerToolbarBinding2
    override val screenName: String = "ScreentimeServiceList"
    /**
     * This is non-null only while the long-press selection mode is open. onLongClick sets it and
     * onDestroyActionMode clears it.
     */
    private var actionMode: ActionMode? = null
    /**
     * Counts the services long-toggled on in the current action mode. It is reset to zero both
     * when the mode is created and when it is destroyed.
     */
    private var selectedCount = 0

    // passed in arguments
    private val services by argument<ArrayList<String>?>("services")
    private val googleSafeSearch by argument("googleSafeSearch", false)
    private val youtubeRestricted by argument("youtubeRestricted", false)
    private val explicitContentFilter by argument<Boolean?>("explicitContentFilter")

    // end arguments
    override fun getFilters(): Set<String> = services.orEmpty().toSet()
    /**
     * The argument is read as a nullable Boolean, so a missing value counts as disabled.
     */
    override fun isExplicitContentFilterEnabled(): Boolean = explicitContentFilter == true
    override fun isLoading(): Boolean = youtubeRestricted
    override fun isEmpty(): Boolean = googleSafeSearch
    /**
     * This is true only while the action mode is open.
     */
    override val isLongClickEnabled: Boolean
        get() = actionMode != null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerToolbarBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            title = getString(StringRes.screentimeServiceListTitle)
            inflateMenu(StyleIds.selectionToolbarMenu)
            hideMenuItem()
            setNavigationOnClickListener(::onNavigationClicked)
            // Any menu item, not only Save, hides the keyboard and submits the selection, and the
            // click is always consumed.
            setOnMenuItemClickListener { onMenuItemClicked(this, it) }
        }
        binding.recyclerView.apply {
            adapter = delegateAdapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(SpacingDecorationType8(context = context))
        }

        presenter.refreshServices()
    }

    private fun onNavigationClicked(view: View) {
        navigator.goBack()
    }

    private fun onMenuItemClicked(toolbar: Toolbar, item: MenuItem): Boolean {
        toolbar.hideKeyboard()
        presenter.submitSelection()
        return true
    }
    override fun showLogin() {
        // Ends any open selection mode, which in turn runs onDestroyActionMode.
        actionMode?.finish()
    }
    // Valid selections (see FieldValidationPresenter.notifyView) show Save, others hide it.
    override fun showProgress() = hideMenuItem()
    /**
     * Same pairing as the device list: showProgress hides Save and hideProgress shows it.
     */
    override fun hideProgress() = showMenuItem()
    private fun hideMenuItem() {
        binding.toolbar.menu?.findItem(ViewIds.actionSave)?.isVisible = false
    }
    private fun showMenuItem() {
        binding.toolbar.menu?.findItem(ViewIds.actionSave)?.isVisible = true
    }
    override fun onNameToggled(serviceCloudId: String, checked: Boolean) {
        presenter.toggleServiceSelection(serviceCloudId, checked)
    }
    override fun onLongClick() {
        // A second long click while the mode is open is ignored. With no attached activity,
        // actionMode stays null.
        actionMode ?: run {
            actionMode = activity?.startActionMode(this)
        }
    }
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(StyleIds.selectionActionModeMenu, menu)
        // The icon is tinted only when a context is attached; otherwise null is assigned.
        menu.findItem(ViewIds.actionConfirmSelection)?.icon =
                context?.getTintedDrawable(CardConstants.actionModeIcon, DimenRes.actionModeIconTint)
        // A fresh mode resets the count so that earlier selections don't carry over.
        selectedCount = 0
        return true
    }
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Returning false tells the framework that the menu was not updated.
        return false
    }
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.actionConfirmSelection -> {
                presenter.showConfirmation(selectedCount)
                return true
            }
        }
        return false
    }
    override fun onDestroyActionMode(mode: ActionMode) {
        // Leaving the mode reloads custom services and clears both the count and the mode
        // reference, so the next long click starts a new mode.
        presenter.loadCustomServices()
        selectedCount = 0
        actionMode = null
    }
    override fun onLongToggled(serviceCloudId: String, checked: Boolean) {
        presenter.setServiceSelected(serviceCloudId, checked)
        // Counting happens only while the mode is open. For example, two checks set the title to
        // "2". Unchecking both brings the count to 0 and finishes the mode, which then runs
        // onDestroyActionMode.
        actionMode?.let {
            selectedCount = if (checked) selectedCount + 1 else selectedCount - 1
            if (selectedCount > 0) {
                it.title = selectedCount.toString()
            } else {
                it.finish()
            }
        }
    }
    override fun onServiceAdded(url: String) {
        presenter.addCustomService(url)
    }
    override fun onIdToggled(id: Int, checked: Boolean) {
        presenter.setOptionEnabled(id, checked)
    }
    override fun onLoadMoreClick() {
        presenter.retryPendingLoad()
    }


    companion object {
        fun newInstance(services: List<String>, googleSafeSearch: Boolean, youtubeRestricted: Boolean, explicitContentFilter: Boolean): ScreentimeServiceListFragment {
            return ScreentimeServiceListFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList("services", ArrayList(services))
                    putBoolean("googleSafeSearch", googleSafeSearch)
                    putBoolean("youtubeRestricted", youtubeRestricted)
                    // This is stored as a plain Boolean, while the reader also accepts a missing
                    // value and treats it as null.
                    putBoolean("explicitContentFilter", explicitContentFilter)
                }
            }
        }
    }
}
