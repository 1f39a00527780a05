/*
 * Captures a DataSource and a TomahawkDhcpReservationsRepository; each invoke passes them, data
 * source first, to TomahawkDhcpReservationsRepository.createO0, and the constructor only stores
 * them.
 */
package app.binding;

import app.functions.SuspendFunction0;

import app.source.DataSource;

class DeferredO0Call implements SuspendFunction0 {
    private final DataSource dataSource;
    private final TomahawkDhcpReservationsRepository repository;

    public DeferredO0Call(DataSource dataSource, TomahawkDhcpReservationsRepository repository) {
        this.dataSource = dataSource;
        this.repository = repository;
    }

    @Override
    public Object invoke() {
        return TomahawkDhcpReservationsRepository.createO0(dataSource, repository);
    }
}
