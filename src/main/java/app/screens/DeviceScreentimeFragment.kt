/*
 * Shows the restriction list for one device, identified by a MAC address passed through the
 * fragment's arguments bundle. create writes the address under "keyMacAddress", and the delegated
 * property reads it back. Each onResume asks the presenter to load restrictions for that address.
 * Toggle and click events from the restriction adapter go straight to the presenter, and
 * setOffline from OfflineView swaps which content is shown. binding is only set in onCreateView,
 * so setOffline and onViewCreated depend on that having run first.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.argument
import app.common.setGoneUnless
import app.factory2.DelegateAdapter
import app.factory2.RestrictionAdapter
import app.intent.RestrictionNavigator as Navigator
import app.presenter.RestrictionListPresenter
import app.res.StringRes
import app.ui.binding.ListContentBinding
import app.ui.decoration.SpacingDecorationType8
import app.view.OfflineView

class DeviceScreentimeFragment : BaseFragment2(), OfflineView, RestrictionAdapter.RestrictionListener {
    private lateinit var binding: ListContentBinding

    override val screenName: String = "DeviceScreentimeList"

    /**
     * The key must match the one written in create; if the argument is absent this is null and
     * onResume loads nothing.
     */
    private val macAddress: String? by argument<String?>("keyMacAddress")

    protected override lateinit var presenter: RestrictionListPresenter

    lateinit var delegateAdapter: DelegateAdapter

    protected override lateinit var navigator: Navigator

    /**
     * The two views get opposite flags, so they always switch visibility together.
     */
    override fun setOffline(offline: Boolean) {
        binding.recyclerView.setGoneUnless(offline)
        binding.contentLayout.setGoneUnless(!offline)
    }

    override fun onToggleRestriction(cloudId: String, enable: Boolean) {
        presenter.onRestrictionToggled(cloudId, enable)
    }

    override fun onRestrictionClicked(cloudId: String) {
        presenter.openRestriction(cloudId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is requested again each time the screen comes back to
        // the foreground.
        macAddress?.let { presenter.loadRestrictions(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.also {
            it.title = getString(StringRes.deviceScreentimeTitle)
            it.setNavigationOnClickListener { navigator.goBack() }
        }
        binding.recyclerView.also {
            it.adapter = delegateAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            // Tells RecyclerView that item changes never resize the list itself, so it can skip a
            // relayout.
            it.setHasFixedSize(true)
            it.addItemDecoration(SpacingDecorationType8(it.context))
        }
    }

    companion object {
        /**
         * Use this factory rather than the constructor so the MAC address argument is set.
         */
        fun create(macAddress: String): DeviceScreentimeFragment = DeviceScreentimeFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("keyMacAddress", macAddress)
                }
            }
    }
}
