package app.navigation

import android.content.Context
import android.content.Intent
import app.intent.DhcpReservationNavigator
import navigation.ParentListener as ParentsListener
import app.res.StringRes
import app.screens.DhcpReservationsFragment
import app.viewmodel.DhcpReservationViewModel
import com.norrovex.quasar.ui.activity.DhcpCreateReservationActivity
import yb.lazyValue

class DhcpReservationPresenter(
    fragment: DhcpReservationsFragment,
    parentsListener: ParentsListener
) : BaseFragmentNavigator(fragment, parentsListener), DhcpReservationNavigator {

    /**
     * Created lazily so the fragment's child fragment manager is read only when the dialog is
     * first used.
     */
    private val modelLazy = lazyValue { createModel(fragment) }

    private val model by modelLazy

    /**
     * Opens the reservation activity prefilled with this reservation for editing.
     */
    override fun onEditReservation(reservation: DhcpReservationViewModel) {
        launchActivity { context ->
            createEditIntent(
                reservation = reservation,
                context = context
            )
        }
    }

    /**
     * Opens the same activity as for editing, but with no reservation, to create a new one.
     */
    override fun onAddReservation() {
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

    private fun createModel(fragment: DhcpReservationsFragment): AlertDialogController {
        return AlertDialogController(
            parent = fragment,
            childFragmentManager = lazy {
                fragment.childFragmentManager
            },
            title = StringRes.dhcp_reservation_dialog_title,
            message = StringRes.dhcp_reservation_dialog_message,
            okText = StringRes.dialog_ok
        )
    }

    /**
     * The first call here also creates the dialog controller through the lazy delegate.
     */
    override fun dismissDialog() {
        model.dismiss()
    }
}
