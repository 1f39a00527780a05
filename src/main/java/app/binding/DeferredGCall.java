/*
 * Postpones TotemDhcpReservationsRepository.createG for the captured repository until invoke; each
 * invoke makes a fresh call and returns its result.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredGCall implements SuspendFunction0 {
    private final TotemDhcpReservationsRepository totemRepository;

    public DeferredGCall(TotemDhcpReservationsRepository totemRepository) {
        this.totemRepository = totemRepository;
    }

    @Override
    public Object invoke() {
        return TotemDhcpReservationsRepository.createG(totemRepository);
    }
}
