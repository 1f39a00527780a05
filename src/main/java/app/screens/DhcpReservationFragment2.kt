/*
 * Shows DHCP reservations in a vertical RecyclerView, with a toolbar back button and a floating
 * action button. onCreateView inflates MainScreenBinding2, and onViewCreated wires the list, the
 * toolbar and the fab. Back and row taps go to the navigator, while fab clicks and list
 * observation go to the presenter. onCreateView must run first because every callback reads the
 * lateinit binding.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.common.getTintedDrawable
import app.common.postWith
import app.common.setGoneUnless
import app.common.setInvisibleUnlessBlock
import app.factory2.DelegateAdapter
import app.factory2.ReservationDelegate.ReservationListener
import app.intent.DhcpReservationsNavigator as ReservationNavigator
import app.presenter.DhcpReservationsPresenter
import app.res.CardConstants
import app.res.DimenRes
import app.ui.scroll.FabScrollListener
import app.ui.binding.MainScreenBinding2
import app.view.SwitchView
import app.viewmodel.DhcpReservationViewModel
import javax.inject.Inject

class DhcpReservationFragment2() : BaseFragment2(), SwitchView, ReservationListener {
    /**
     * This is not injected here and must be assigned before onViewCreated hands it to the
     * RecyclerView.
     */
    lateinit var reservationAdapter: DelegateAdapter

    @Inject
    lateinit var navigator2: ReservationNavigator

    @Inject
    lateinit var presenter2: DhcpReservationsPresenter

    /**
     * Exposes the injected instance through the property that BaseFragment2 declares.
     */
    protected override val navigator: ReservationNavigator get() = navigator2

    protected override val presenter: DhcpReservationsPresenter get() = presenter2

    private lateinit var binding: MainScreenBinding2
    private val screenName22 = "DhcpReservationList"

    // Scroll listener bound to the FAB of each view; registered only while the screen is resumed
    private lateinit var listener: FabScrollListener

    override val screenName: String get() = screenName22

    private fun navigateBack(view: View) {
        navigator.goBack()
    }

    private fun onFabClicked(view: View) {
        presenter.onClose()
    }

    private fun fabScrollListener(view: FloatingActionButton) = FabScrollListener(view)

    /**
     * Called when a row is tapped, and opens that reservation through the navigator.
     */
    override fun onReservationClick(dhcpReservation: DhcpReservationViewModel) = navigator.openReservation(dhcpReservation)

    override fun reset() {
        binding.fab.postWith { binding.fab.show() }
    }

    override fun setChecked(checked: Boolean) {
        // The list follows checked and the title follows its negation, so the two always show
        // opposite states.
        binding.recyclerView.setInvisibleUnlessBlock { checked == true }
        binding.titleText.setGoneUnless(checked.not())
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = MainScreenBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        val binding = binding
        super.onPause()
        // This pairs with the add in onResume, so the listener is never registered twice.
        binding.recyclerView.removeOnScrollListener(listener)
    }

    override fun onResume() {
        val binding = binding
        super.onResume()
        binding.recyclerView.addOnScrollListener(listener)
        // Observation restarts on every resume.
        presenter.observeReservations()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        // The listener must exist before onResume registers it.
        listener = fabScrollListener(binding.fab)
        binding.toolbar.setNavigationOnClickListener(this::navigateBack)

        binding.recyclerView.apply {
            adapter = this@DhcpReservationFragment2.reservationAdapter
            layoutManager = LinearLayoutManager(context)
            // Lets RecyclerView skip relayout when only its adapter contents change.
            setHasFixedSize(true)
        }

        binding.fab.apply {
            setImageDrawable(context?.getTintedDrawable(CardConstants.fabIcon, DimenRes.fabIconTint))
            setOnClickListener(this@DhcpReservationFragment2::onFabClicked)
        }

    }

    companion object {
        fun create() = DhcpReservationFragment2()
    }
}
