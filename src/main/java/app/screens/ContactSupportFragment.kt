/*
 * Shows a support screen whose rows come from the presenter and are drawn by an injected
 * DelegateAdapter in a RecyclerView. Every user callback is forwarded to a presenter method
 * without any local logic: badge taps, the call action, the two dialog responses and appointment
 * changes. The fragment keeps the item list only so that the ItemListView contract can read and
 * replace it. Ticket and outage observation start in onResume and stop in onPause, so they run
 * only while the screen is in the foreground. The binding is created in onCreateView and must
 * exist before onViewCreated or onContentReady use it.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.SimpleItemAnimator
import app.common.argument
import app.common.getTintedDrawable
import app.dialog.AppointmentDialogFragment
import app.extensions.lazyNone
import app.factory2.ActionAdapter
import app.factory2.BadgeItemDelegate
import app.factory2.DelegateAdapter
import app.intent.SupportNavigator
import app.presenter.SupportPresenter
import app.res.R
import app.ui.binding.RecyclerScreenBinding
import app.view.ItemListView
import app.viewmodel.SupportRowViewModel

class ContactSupportFragment : BaseFragment2(),
    ItemListView, BadgeItemDelegate.BadgeClickListener,
    ActionAdapter.ActionClickListener,
    AppointmentDialogFragment.AppointmentListener {

    /**
     * The value is null if the fragment has no context when this is first read; onContentReady
     * then sets no target and passes null to startSmoothScroll.
     */
    private val scroller: LinearSmoothScroller? by lazyNone { context?.let {
        LinearSmoothScroller(it)
    } }

    /**
     * Must be assigned before any callback or lifecycle method below runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: SupportPresenter
    lateinit var delegateAdapter: DelegateAdapter

    /**
     * Holds the list for ItemListView and stays null until setItems is called.
     */
    private var items: List<Any?>? = null
    override fun getItems(): List<Any?>? = items
    override fun setItems(items: List<*>?) { this.items = items }
    override val screenName = "ContactSupport"

    override lateinit var navigator: SupportNavigator
    private lateinit var binding: RecyclerScreenBinding

    /**
     * Read from the fragment arguments under "keyHasAppBar" and defaults to false when absent, for
     * example when the fragment is built without newInstance.
     */
    private val hasAppBar: Boolean by argument("keyHasAppBar", false)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RecyclerScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onBadgeClick(item: SupportRowViewModel) {
        presenter.onItemClicked(item)
    }

    override fun onActionClick() {
        presenter.onCallUsClicked()
    }

    /**
     * A close request from the dialog is passed on as a reschedule request.
     */
    override fun onCloseRequested() {
        presenter.onRescheduleClicked()
    }

    override fun onCancelConfirmed() {
        presenter.onEmailSupportClicked()
    }

    override fun onAppointmentChanged(
        startTimeMillis: Long, endTimeMillis: Long, title: String, description: String?
    ) {
        presenter.addAppointmentToCalendar(startTimeMillis, endTimeMillis, title, description)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.collapsingToolbar.title = context?.getString(R.string.contact_support_title)

        // The back arrow is added only when the screen is opened with its own app bar; otherwise
        // the toolbar has no navigation icon.
        if (hasAppBar) {
            binding.header.toolbar.apply {
                navigationIcon = context.getTintedDrawable(R.drawable.ic_back, R.color.toolbar_icon_tint)
                setNavigationOnClickListener { navigator.goBack() }
            }
        }

        binding.recyclerView.apply {
            adapter = delegateAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
    }

    // Scrolls the list back to the top and expands the app bar.
    override fun onContentReady() {
        binding.apply {
            // The target must be set before startSmoothScroll, because the scroller reads it when
            // it starts.
            scroller?.targetPosition = 0
            recyclerView.layoutManager?.startSmoothScroll(scroller)
            header.appBarLayout.setExpanded(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the jobs started in onResume, so no updates arrive while the screen is paused; the
        // next onResume starts them again.
        presenter.cancelTicketJob()
        presenter.cancelOutageJob()
    }

    override fun onResume() {
        super.onResume()
        presenter.observeTicketUpdates()
        presenter.observeSiteOutage()
    }

    companion object {
        /**
         * The flag is stored under the same key that hasAppBar reads.
         */
        fun newInstance(hasAppBar: Boolean = false) = ContactSupportFragment().apply {
            arguments = Bundle().apply {
                putBoolean("keyHasAppBar", hasAppBar)
            }
        }
    }
}
