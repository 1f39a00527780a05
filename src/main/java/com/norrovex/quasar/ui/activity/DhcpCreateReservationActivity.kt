/*
 * Two values flow through the activity. The original comes from the intent on first use and is a
 * val, so it does not change. The edited copy starts from the intent, is replaced by the screens
 * through accept, is saved in onSaveInstanceState and is read back on recreation. The first screen
 * depends on whether an original exists: showReservation for an edit, showNewReservation for a new
 * reservation.
 */
package com.norrovex.quasar.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import app.navigation.DhcpReservationNavigator
import app.ui.binding.AppBarScreenBinding
import app.ui.di.ToolbarHolder
import app.ui.di.ValueHolder
import app.util.fastLazy
import app.viewmodel.DhcpReservationViewModel
import javax.inject.Inject

/**
 * Activity that creates, edits or deletes one DHCP reservation. [getValue] is the reservation as
 * it was opened (null when creating) and [getCurrent] the copy the screens edit; the edited copy
 * is kept across recreation in the saved state.
 */
class DhcpCreateReservationActivity : BaseActivity(), ValueHolder, ToolbarHolder {

    @Inject
    override lateinit var navigator: DhcpReservationNavigator

    override val screenName: String = "DhcpCreateReservation"

    /**
     * Inflated on first use in BaseActivity.onCreate; getToolbar reads the same binding.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        AppBarScreenBinding.inflateDefault(layoutInflater)
    }

    override fun getToolbar(): Toolbar = binding.toolbar

    /**
     * Starts null and is set in onCreate, so getCurrent is null until then, and for a new
     * reservation it stays null until a screen calls accept.
     */
    private var reservation: DhcpReservationViewModel? = null

    /** Read once from the intent; null when a new reservation is being created. */
    private val originalReservation: DhcpReservationViewModel? by fastLazy {
        readReservation(intent, KEY_ORIGINAL_RESERVATION)
    }

    override fun accept(value: Any?) {
        // The cast takes null or a DhcpReservationViewModel; any other value throws
        // ClassCastException.
        reservation = value as DhcpReservationViewModel?
    }

    override fun getValue(): DhcpReservationViewModel? = originalReservation

    override fun getCurrent(): DhcpReservationViewModel? = reservation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar's up arrow goes through the navigator like other back navigation. It is set
        // on both fresh and restored starts.
        getToolbar().setNavigationOnClickListener { navigator.navigateBack() }
        // After a restore the edited copy comes from the saved state and the fragment manager
        // brings back the screens, so no first screen is opened again.
        if (savedInstanceState != null) {
            reservation = readReservation(savedInstanceState, KEY_EDITED_RESERVATION)
        } else {
            // For editIntent this is the reservation passed in; for createIntent there is no such
            // extra, so the copy stays null.
            reservation = readReservation(intent, KEY_EDITED_RESERVATION)
            // getValue reads KEY_ORIGINAL_RESERVATION, which editIntent sets and createIntent does
            // not.
            if (getValue() != null) {
                navigator.showReservation()
            } else {
                navigator.showNewReservation()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null copy is saved as null, so a new reservation that was never edited restores as
        // null.
        outState.putParcelable(KEY_EDITED_RESERVATION, getCurrent())
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val KEY_ORIGINAL_RESERVATION = "keyOriginalDhcpReservation"
        private const val KEY_EDITED_RESERVATION = "keyEditedDhcpReservation"

        /** Opens the activity with no reservation, to create a new one. */
        fun createIntent(context: Context): Intent =
            Intent(context, DhcpCreateReservationActivity::class.java)

        /**
         * Opens the activity to edit [reservation]: the original extra stays as given, the edited
         * one is what the form updates.
         */
        fun editIntent(context: Context, reservation: DhcpReservationViewModel): Intent =
            Intent(context, DhcpCreateReservationActivity::class.java).apply {
                putExtra(KEY_ORIGINAL_RESERVATION, reservation)
                putExtra(KEY_EDITED_RESERVATION, reservation)
            }

        private fun readReservation(intent: Intent?, key: String): DhcpReservationViewModel? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra(key, DhcpReservationViewModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getParcelableExtra<Parcelable?>(key) as? DhcpReservationViewModel
            }

        private fun readReservation(bundle: Bundle, key: String): DhcpReservationViewModel? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, DhcpReservationViewModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable?>(key) as? DhcpReservationViewModel
            }
    }
}
