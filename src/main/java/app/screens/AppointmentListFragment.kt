/*
 * Shows a list of appointments in a recycler view under a toolbar. The list given to newInstance
 * travels through the fragment arguments and is read on first access. On the first resume it
 * becomes the first non-null value of the state flow that getSource exposes. Loaded content
 * arrives separately through setContent, which stores the state for getContent and, for loaded
 * data, pushes the view models through the diff processor into the update callback. Item clicks
 * and calendar requests go straight to the navigator, so the lateinit collaborators must be
 * assigned before the view is created or content is set.
 */
package app.screens

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.appointmentstate.AppointmentListState
import app.appointmentstate.AppointmentLoadState
import app.common.processDiffs
import app.diff.AdapterCallback
import app.diff.SortedListDiffCallback
import app.factory2.AdapterCallbacks
import app.factory2.DelegateAdapter
import app.intent.MessageConsumer
import app.util.Lazies
import app.logging.GlobalLogger
import app.presenter.AppointmentsPresenter
import app.ui.binding.RecyclerAppBarBinding
import app.view.ContentView
import app.view.SnackbarView
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn

class AppointmentListFragment : BaseFragment2(), ContentView, AdapterCallbacks.Listener {
  public override lateinit var presenter: AppointmentsPresenter
  public override lateinit var navigator: MessageConsumer

  lateinit var delegateAdapter: DelegateAdapter

  lateinit var diffProcessor: SortedListDiffCallback
  lateinit var updateCallback: AdapterCallback

  override val screenName: String = "AppointmentList"

  /**
   * Last state passed to setContent and returned by getContent; it stays null until the first
   * call.
   */
  private var currentState: AppointmentLoadState? = null

  private lateinit var binding: RecyclerAppBarBinding

  /**
   * A missing key or a null list stored by newInstance both give an empty list, which onResume
   * turns into Hidden.
   */
  private val appointments: List<Parcelable> by Lazies.create {
    arguments?.getParcelableArrayList<Parcelable>(AppointmentListFragmentKeyAppointments) ?: emptyList()
  }

  /**
   * The value is null only until the first onResume, which is how onResume tells a first resume
   * from a later one.
   */
  private val _state = MutableStateFlow<AppointmentListState?>(null)
  override fun getSource(): Flow<AppointmentListState?> = _state.asStateFlow()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = RecyclerAppBarBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Only the first resume shows the appointments passed in the arguments.
    _state.value = if (_state.value == null) {
      if (appointments.isEmpty()) AppointmentListState.Hidden else AppointmentListState.Display(appointments)
    } else {
      // Every later resume sets Hidden, even if the arguments held items.
      AppointmentListState.Hidden
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding) {
      super.onViewCreated(view, savedInstanceState)
      toolbar.setNavigationOnClickListener { navigator.navigateUp() }
      recyclerView.run {
        adapter = delegateAdapter
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
      }
    }
  }

  companion object Factory {
    fun newInstance(
      appointments: List<@JvmWildcard Parcelable>? = null
    ) = AppointmentListFragment().apply {
      arguments = Bundle().apply {
        // The bundle API takes an ArrayList, so the list is copied into one; a null list is stored
        // as null under the key.
        putParcelableArrayList(
          AppointmentListFragmentKeyAppointments,
          appointments?.let { ArrayList(it) }
        )
      }
    }
  }

  /**
   * The state is stored before rendering, so getContent returns it whichever of the three branches
   * runs.
   */
  override fun setContent(state: AppointmentLoadState) {
    currentState = state
    when (state) {
      is AppointmentLoadState.Unloaded -> showLoading()
      is AppointmentLoadState.DisplayingLoaded -> displayContent(state)
      is AppointmentLoadState.ErrorLoading -> showError(state)
    }
  }

  override fun getContent(): AppointmentLoadState? = currentState
  override fun onAppointmentClick(appointmentId: String, firstAppointment: Boolean, isAppointmentEditable: Boolean) {
    navigator.showAppointment(appointmentId, firstAppointment, isAppointmentEditable)
  }

  override fun onCalendarEventRequested(startTimeMillis: Long, endTimeMillis: Long, title: String, description: String?) {
    navigator.createCalendarEvent(startTimeMillis, endTimeMillis, title, description)
  }

  private fun displayContent(state: AppointmentLoadState.DisplayingLoaded) {
    // Only items that are BaseViewModel instances reach the diff, and others are silently dropped.
    // The single-emission flow runs the diff with the fragment's dispatchers and is launched in
    // the fragment's own coroutine scope, and a failure is logged rather than thrown.
    flowOf(state.appointments.filterIsInstance<BaseViewModel>())
      .processDiffs(diffProcessor, updateCallback, dispatchers)
      .catch { GlobalLogger.error("Error displaying appointments.", it) }
      .launchIn(this)
  }

  private fun showError(state: AppointmentLoadState.ErrorLoading) {
    GlobalLogger.info(state.message)
    // The state's message is only logged; the user sees a fixed text with no snackbar action.
    showSnackbarWithOptions("Error loading appointments.", SnackbarView.SnackbarDuration.LONG, null, null, null, null, null)
  }

  private fun showLoading() {}
}
private const val AppointmentListFragmentKeyAppointments = "AppointmentListFragmentKeyAppointments"
