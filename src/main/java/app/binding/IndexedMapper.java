/*
 * Fixes a repository and a DataSource, then maps each incoming
 * TomahawkDhcpReservationsRepository.Entry through createI0, passing repository, data source and
 * entry in that order.
 */
package app.binding;

import app.functions.SuspendFunction1;

import app.source.DataSource;

class IndexedMapper implements SuspendFunction1 {
    private final TomahawkDhcpReservationsRepository repository;
    private final DataSource dataSource;

    public IndexedMapper(TomahawkDhcpReservationsRepository repository, DataSource dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
    }

    @Override
    public Object invoke(Object entry) {
        // Arguments that are not Entry instances throw ClassCastException before createI0 runs.
        TomahawkDhcpReservationsRepository.Entry e = (TomahawkDhcpReservationsRepository.Entry) entry;
        return TomahawkDhcpReservationsRepository.createI0(repository, dataSource, e);
    }
}
