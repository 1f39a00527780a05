package app.dialog

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.norrovex.quasar.exception.InvalidFragmentParentException
import app.common.styleDialogText
import app.util.Lazies

/**
 * [DialogFragment] wrapper for a [TimePickerDialog].
 *
 * The fragment reads the current hour and minute from its arguments, creates a native time picker,
 * styles the dialog window, and forwards selected values to the host fragment or activity through
 * [TimePickerListener].
 */
class TimePickerFragment() : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    /** Fragment or activity that receives time-selection callbacks. */
    private lateinit var timePickerListener: TimePickerListener

    /** Initial hour displayed by the picker, taken from the `hour` fragment argument. */
    private val hour by Lazies.create { arguments?.getLong(KEY_HOUR)?.toInt() ?: 0 }

    /** Initial minute displayed by the picker, taken from the `minute` fragment argument. */
    private val minute by Lazies.create { arguments?.getLong(KEY_MINUTE)?.toInt() ?: 0 }

    companion object {
        private const val KEY_HOUR = "hour"
        private const val KEY_MINUTE = "minute"

        /**
         * Creates a [TimePickerFragment] preloaded with the supplied hour and minute.
         *
         * @param hour hour persisted into the fragment arguments.
         * @param minute minute persisted into the fragment arguments.
         * @return configured time picker fragment.
         */
        fun newInstance(hour: Long, minute: Long): TimePickerFragment {
            // The values go into arguments rather than constructor parameters so they survive the
            // framework recreating the fragment.
            val frag = TimePickerFragment()
            val args = Bundle().apply {
                // The values are stored as Long and narrowed back to Int when read, so an hour
                // beyond the Int range would wrap.
                putLong(KEY_HOUR, hour)
                putLong(KEY_MINUTE, minute)
            }

            frag.arguments = args
            return frag
        }
    }

    /**
     * Resolves the picker listener from the parent fragment, falling back to the host activity.
     *
     * @throws InvalidFragmentParentException when neither host implements [TimePickerListener].
     */
    override fun onAttach(context: Context) {
        // The listener is resolved on every attach, so a host recreated after a configuration
        // change receives callbacks instead of the old one.
        super.onAttach(context)
        // The parent fragment is checked before the activity, so a nested host takes the callbacks
        // even when the activity also implements the listener.
        timePickerListener = parentFragment as? TimePickerListener
            ?: activity as? TimePickerListener
            ?: throw InvalidFragmentParentException(
                javaClass,
                TimePickerListener::class.java
            )
    }

    /**
     * Builds the [TimePickerDialog] using the saved hour/minute and applies the shared app dialog
     * styling after the window is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The 12- or 24-hour display follows the device setting, while the hour argument is always
        // an hour of day from 0 to 23.
        val dlg: TimePickerDialog = TimePickerDialog(activity, this, hour, minute, DateFormat.is24HourFormat(activity))

        // The text styling waits for the show callback because the dialog's views are not laid out
        // before then.
        dlg.setOnShowListener {
            setupDialogWindow(dlg)
        }

        return dlg
    }

    /**
     * Converts native picker values to `Long`s and forwards them to the listener.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // An empty tag is passed when the fragment was shown without one, so a host with several
        // pickers must give each a tag to tell them apart.
        val tag: String = tag ?: ""

        timePickerListener.onTimeSelected(hourOfDay.toLong(), minute.toLong(), tag)
    }

    private fun setupDialogWindow(dlg: TimePickerDialog) = with (dlg) {
        styleDialogText(requireActivity())
    }

    /**
     * Callback used by hosts to receive the selected time.
     */
    interface TimePickerListener {
        /**
         * Called when the user confirms a time.
         *
         * @param hour selected hour, preserving the native `TimePicker` value.
         * @param minute selected minute, preserving the native `TimePicker` value.
         * @param tag fragment tag supplied to [DialogFragment.show], or an empty string when absent.
         */
        fun onTimeSelected(hour: Long, minute: Long, tag: String)
    }
}
