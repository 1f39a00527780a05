/*
 * Defers TotemDhcpReservationsRepository.createI on the captured repository until invoke; note
 * that the method called is createI.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredJCall implements SuspendFunction0 {
    private final TotemDhcpReservationsRepository totemRepository;

    public DeferredJCall(TotemDhcpReservationsRepository totemRepository) {
        this.totemRepository = totemRepository;
    }

    @Override
    public Object invoke() {
        return TotemDhcpReservationsRepository.createI(totemRepository);
    }
}
