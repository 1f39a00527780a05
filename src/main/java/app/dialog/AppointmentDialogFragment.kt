package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.setGoneUnless
import app.delegate.LazyViewDelegate
import app.model3.AppointmentListItem
import app.presenter.StatusPresenter
import app.res.Defaults
import app.ui.binding.ConstraintGroupBinding
import app.view.PlayerView
import com.norrovex.quasar.exception.InvalidFragmentParentException

/**
 * A dialog fragment that displays appointment details.
 *
 * The fragment configures the UI layout, events, and structure of the popup.
 * It implements [PlayerView] and relies on [PresenterDialogFragment]
 * for the presenter lifecycle handling.
 */
class AppointmentDialogFragment : PresenterDialogFragment(), PlayerView {

    /**
     * Must be assigned before onViewCreated, which calls getPresenter through bindModel.
     */
    protected lateinit var presenter3: StatusPresenter
    private lateinit var listener: AppointmentListener
    private val appointment by lazy { readAppointment() }
    /**
     * Setting this property writes through to the view returned by readHeaderView, so it needs
     * binding to exist first.
     */
    private var headerText by LazyViewDelegate { readHeaderView() }
    private var actionButtonText by LazyViewDelegate { readActionButton() }
    private lateinit var binding: ConstraintGroupBinding

    /**
     * Reads the [AppointmentListItem] from the fragment arguments.
     *
     * @return The associated appointment model.
     */
    private fun readAppointment(): AppointmentListItem {
        // The !! throws NullPointerException when the arguments or the "appt_model" entry are
        // missing; newInstance always sets both.
        return arguments?.getParcelable<AppointmentListItem>("appt_model")!!
    }

    /**
     * Returns the view used to display the action button text.
     *
     * @return The [TextView] of the action button.
     */
    private fun readActionButton(): TextView {
        return binding.actionButton
    }

    /**
     * Returns the view used to display the header text.
     *
     * @return The [TextView] that shows the header.
     */
    private fun readHeaderView(): TextView {
        return binding.hintView
    }

    /**
     * Notifies the presenter when the action button is clicked.
     *
     * @param view The clicked view instance.
     */
    private fun onActionClick(view: View) {
        getPresenter().notifyStatus(listener)
    }

    /**
     * Notifies the presenter when the secondary view is clicked.
     *
     * @param view The clicked view instance.
     */
    private fun onSecondaryClick(view: View) {
        getPresenter().notifyDetails(listener)
    }

    /**
     * Closes the dialog when the icon button is clicked.
     *
     * @param view The clicked view instance.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Shows the appointment details group and fills its texts.
     *
     * @param subheaderText The text shown in the footer area.
     * @param arrivalText The arrival text; its views are hidden when null.
     * @param durationText The duration text.
     */
    override fun showTrack(
        subheaderText: String,
        arrivalText: String?,
        durationText: String
    ) {
        // Details are shown before their texts are set, and the arrival label and value are hidden
        // together when arrivalText is null.
        binding.group.setGoneUnless(true)
        binding.footerView.text = subheaderText
        binding.subtitleView.text = arrivalText
        binding.labelView.setGoneUnless(arrivalText != null)
        binding.subtitleView.setGoneUnless(arrivalText != null)
        binding.valueView.text = durationText
    }

    /**
     * Updates the action button text.
     *
     * @param artist The action button text.
     */
    override fun showArtist(artist: String) {
        actionButtonText = artist
    }

    /**
     * Hides the appointment details group.
     */
    override fun hidePlayer() {
        // hidePlayer and showTrack toggle the same group; detailView is likewise toggled by
        // showPlayer, which hides it, and showPlaybackError, which shows it.
        binding.group?.setGoneUnless(false)
    }

    /**
     * Hides the secondary action view.
     */
    override fun showPlayer() {
        binding.detailView?.setGoneUnless(false)
    }

    /**
     * Updates the header text.
     *
     * @param cover The header text.
     */
    override fun showCover(cover: String) {
        headerText = cover
    }

    /**
     * Shows the description view with the given text.
     *
     * @param descriptionText The description text.
     */
    override fun showTitle(descriptionText: String) {
        binding.titleView.setGoneUnless(true)
        binding.titleView.text = descriptionText
    }

    /**
     * Hides the description view.
     */
    override fun resetPlayer() {
        binding.titleView?.setGoneUnless(false)
    }

    /**
     * Shows the secondary action view.
     */
    override fun showPlaybackError() {
        binding.detailView?.setGoneUnless(true)
    }

    /**
     * Attaches the fragment to its parent and validates the listener contract.
     * The listener is used to notify when the user selects an appointment action.
     *
     * @param context The [Context] the fragment is attached to.
     * @throws InvalidFragmentParentException if the parent does not implement [AppointmentListener].
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the listener is preferred over the activity.
        val container = (parentFragment as? AppointmentListener) ?: activity as? AppointmentListener
        // The listener is resolved here, so the click handlers can use it without a null check.
        listener = container ?: throw InvalidFragmentParentException(
            javaClass,
            AppointmentListener::class.java
        )
    }

    /**
     * Creates the dialog container for the appointment view.
     *
     * @param savedInstanceState The saved instance state bundle, if available.
     * @return A configured [Dialog] instance.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is created here and onCreateView returns the same root, so onCreateDialog
        // has to run before onCreateView.
        val inflater = LayoutInflater.from(requireActivity())
        binding = ConstraintGroupBinding.inflate(inflater)
        return AlertDialog.Builder(requireActivity(), Defaults.dialogTheme).apply {
            setView(binding.root)
        }.create()
    }

    /**
     * Called immediately after the view hierarchy is created.
     *
     * @param view The inflated root view of the dialog.
     * @param savedInstanceState The saved instance state bundle, if available.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { onActionClick(it) }
        binding.detailView.setOnClickListener { onSecondaryClick(it) }
        // The icon closes the dialog through dismiss only; no AppointmentListener method is
        // called.
        binding.iconView.setOnClickListener { onCloseClick(it) }

        // Pass the appointment to the presenter
        getPresenter().bindModel(appointment)
    }

    override fun getPresenter(): StatusPresenter {
        return presenter3
    }

    /**
     * Creates the inner dialog view.
     *
     * @param inflater Used to inflate the layout.
     * @param container Optional parent container.
     * @param savedInstanceState The saved instance state bundle, if available.
     * @return The root layout of the dialog view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Returns the view already given to the dialog in onCreateDialog rather than inflating a
        // second one.
        return binding.root
    }

    /**
     * Listener interface for communicating appointment-related actions
     * back to the hosting [Fragment] or [Activity].
     */
    interface AppointmentListener {
        /**
         * Called when the user confirms cancellation of the appointment.
         */
        fun onCancelConfirmed()

        /**
         * Called when the user requests to close the dialog.
         */
        fun onCloseRequested()

        /**
         * Called when the appointment time is changed.
         *
         * @param startTime The selected start time value.
         * @param endTime The selected end time value.
         * @param startText The selected start time text.
         * @param endText The selected end time text.
         */
        fun onAppointmentChanged(
            startTime: Long,
            endTime: Long,
            startText: String,
            endText: String?
        )
    }

    companion object {
        /**
         * Creates a new instance of [AppointmentDialogFragment] with the given appointment.
         *
         * @param appointment The [AppointmentListItem] to be displayed in the dialog.
         * @return A new instance of [AppointmentDialogFragment] with the appointment set as an argument.
         */
        fun newInstance(appointment: AppointmentListItem) =
            AppointmentDialogFragment().apply {
                arguments = Bundle().apply {
                    // The appointment travels in the arguments, so it survives when the fragment
                    // is recreated.
                    putParcelable("appt_model", appointment)
                }
            }
    }
}
