/*
 * Navigation contract for removing or adding a reservation and for showing its view model.
 */
package app.intent;

import app.viewmodel.DhcpReservationViewModel;

public interface Navigator50 extends NavigationHandler {
    void openRemove();
    void openReserve();
    void showReservation(DhcpReservationViewModel viewModel);
}
