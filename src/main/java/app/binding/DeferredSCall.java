/*
 * Defers TotemDhcpReservationsRepository.createS on the captured repository until invoke; repeated
 * invokes repeat the call rather than reuse a result.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredSCall implements SuspendFunction0 {
    private final TotemDhcpReservationsRepository totemRepository;

    public DeferredSCall(TotemDhcpReservationsRepository totemRepository) {
        this.totemRepository = totemRepository;
    }

    @Override
    public Object invoke() {
        return TotemDhcpReservationsRepository.createS(totemRepository);
    }
}
