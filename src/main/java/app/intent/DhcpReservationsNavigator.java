/*
 * Implementers receive the whole reservation view model to open; closing the list and showing the
 * limit dialog take nothing.
 */
package app.intent;

import app.viewmodel.DhcpReservationViewModel;

/**
 * Navigator of the DHCP reservation list: opens a reservation, closes the list, or shows the
 * dialog telling that the reservation limit is reached.
 */
public interface DhcpReservationsNavigator extends NavigationHandler {
    void openReservation(DhcpReservationViewModel reservation);

    void close();

    void showReservationLimit();
}
