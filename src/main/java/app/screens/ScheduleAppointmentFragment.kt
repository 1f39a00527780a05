/*
 * Hosts a list screen for choosing an appointment date and time, for both scheduling and
 * rescheduling. Date navigation and time taps arrive through the DateNavListener and
 * OnSiteClickListener callbacks and are passed unchanged to the presenter. The presenter gets the
 * appointment id when the view is created and the scheduling flag on save. The RetryView methods
 * toggle the save button's visibility and the shimmer animation.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.setGoneUnless as goneUnless
import app.factory2.DelegateAdapter
import app.factory2.DateNavDelegate
import app.factory2.SiteDelegateAdapter
import app.intent.ScheduleAppointmentNavigator
import app.presenter.RescheduleAppointmentPresenter
import app.ui.binding.ShimmerListBinding
import app.ui.decoration.GroupSpacingDecoration
import app.util.fastLazy as unsafeLazy
import app.view.RetryView
import app.viewmodel.ScheduleAppointmentHeaderViewModel
import app.viewmodel.ScheduleAppointmentTimeViewModel
import javax.inject.Inject

public class ScheduleAppointmentFragment : BaseFragment2() , RetryView ,
    DateNavDelegate.DateNavListener , SiteDelegateAdapter.OnSiteClickListener {

  val animationsEnabled: Boolean = true

  override val screenName: String = ScheduleAppointmentFragment.SCREEN_NAME

  @Inject override lateinit var navigator: ScheduleAppointmentNavigator

  private lateinit var binding: ShimmerListBinding

  @Inject override lateinit var presenter: RescheduleAppointmentPresenter

  @Inject public lateinit var delegateAdapter: DelegateAdapter

  @Inject public lateinit var itemDecorator: GroupSpacingDecoration

  /**
   * Read from the arguments on first access, so the arguments must be set before then. It is null
   * when the fragment was built without arguments or with a null id.
   */
  private val appointmentId: String? by
      unsafeLazy { arguments?.getString(ScheduleAppointmentFragment.ARG_APPOINTMENT_ID) }

  /**
   * Falls back to false when there are no arguments. For example, a fragment built with the bare
   * constructor reads isScheduling = false.
   */
  private val isScheduling: Boolean by
      unsafeLazy { arguments?.getBoolean(ScheduleAppointmentFragment.ARG_IS_SCHEDULING) ?: false }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ShimmerListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      recyclerView.apply {
        adapter = delegateAdapter
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(itemDecorator)
        setHasFixedSize(true)
      }
      button.setOnClickListener { onSubmitClicked(view) }
      // Runs on each view creation, so coming back to this screen with a fresh view loads the
      // initial state again.
      presenter.loadInitialState(appointmentId)
    }
  }

  private fun onSubmitClicked(view: View) {
    // One save button serves both flows, and the flag passed to newInstance tells the presenter
    // which one applies.
    presenter.onSaveClicked(isScheduling)
  }

  override fun onNextDate(item: ScheduleAppointmentHeaderViewModel) {
    presenter.onNextDateClick(item)
  }

  override fun onDateSelected(item: ScheduleAppointmentHeaderViewModel) {
    presenter.showDateSelector(item)
  }

  override fun onPreviousDate(item: ScheduleAppointmentHeaderViewModel) {
    presenter.onPreviousDateClick(item)
  }

  override fun onSiteClicked(item: ScheduleAppointmentTimeViewModel) {
    presenter.onTimeSelected(item)
  }

  override fun showProgress() {
    binding.button?.goneUnless(false)
  }

  override fun hideProgress() {
    // Mirrors showProgress with the opposite flag, so the save button switches back when progress
    // ends.
    binding.button?.goneUnless(true)
  }

  override fun showRetry() {
    binding.shimmer?.startShimmerAnimation()
  }

  override fun hideRetry() {
    binding.shimmer?.stopShimmerAnimation()
  }

  public companion object {
    private const val ARG_APPOINTMENT_ID: String =
        "ScheduleAppointmentKeyAppointmentId"

    private const val ARG_IS_SCHEDULING: String =
        "ScheduleAppointmentKeyIsScheduling"

    /**
     * Both values go into the arguments Bundle, where the lazily read fields above pick them up
     * after creation, including when the system recreates the fragment.
     */
    public fun newInstance(appointmentId: String?, isScheduling: Boolean):
        ScheduleAppointmentFragment = ScheduleAppointmentFragment().apply {
      arguments = Bundle().apply {
        putString(ARG_APPOINTMENT_ID, appointmentId)
        putBoolean(ARG_IS_SCHEDULING, isScheduling)
      }
    }

    private const val SCREEN_NAME: String = "ScheduleAppointment"
  }
}
