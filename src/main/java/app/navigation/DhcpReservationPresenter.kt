/*
 * Navigation for the DHCP reservations list. Opening a reservation starts the reservation activity
 * in its edit form through the base launchActivity helper, which supplies the Context the intent
 * is built with. Intent construction lives in private builders, so each lambda only picks between
 * the edit and create forms. A lazily created alert dialog reports the reservation limit, and
 * dismissDialog closes it.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.intent.DhcpReservationsNavigator
import navigation.ParentListener as ParentsListener
import app.res.StringRes
import app.screens.DhcpReservationFragment2 as DhcpReservationsFragment
import app.viewmodel.DhcpReservationViewModel
import com.norrovex.quasar.ui.activity.DhcpCreateReservationActivity
import app.util.fastLazy as lazyValue

class DhcpReservationPresenter(
    fragment: DhcpReservationsFragment,
    parentsListener: ParentsListener
) : BaseFragmentNavigator(fragment, parentsListener), DhcpReservationsNavigator {

    private val modelLazy = lazyValue { createModel(fragment) }

    private val model by modelLazy

    override fun openReservation(reservation: DhcpReservationViewModel) {
        launchActivity { context ->
            createEditIntent(
                reservation = reservation,
                context = context
            )
        }
    }

    override fun close() {
        launchActivity { context ->
            createCreateIntent(
                context = context
            )
        }
    }

    private fun createEditIntent(
        reservation: DhcpReservationViewModel,
        context: Context
    ): Intent {
        return DhcpCreateReservationActivity.editIntent(
            context = context,
            reservation = reservation
        )
    }

    private fun createCreateIntent(
        context: Context
    ): Intent {
        return DhcpCreateReservationActivity.createIntent(context)
    }

    /**
     * Builds a dialog with a title, a message and a single OK button. The fragment manager is
     * lazy, so the child fragment manager is only read when the dialog is first shown.
     */
    private fun createModel(fragment: DhcpReservationsFragment): AlertDialogController {
        return AlertDialogController(
            host = fragment,
            fragmentManager = lazy {
                fragment.childFragmentManager
            },
            titleRes = StringRes.dhcp_reservation_dialog_title,
            messageRes = StringRes.dhcp_reservation_dialog_message,
            positiveRes = StringRes.dialog_ok
        )
    }

    /**
     * The positive, dismiss and cancel callbacks are all no-ops, so the dialog only informs and
     * nothing runs beyond its own handling.
     */
    override fun showReservationLimit() {
        model.showDialog({}, {}, {})
    }

    fun dismissDialog() {
        model.dismiss()
    }
}
