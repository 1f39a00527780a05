package app.pairing;

import app.enums.EntryList;
import app.enums.EntryLists;

/**
 * Declared order is kept in VALUES, with CONNECTED first.
 */
public enum ConnectionStatus {
    CONNECTED,
    UNREACHABLE,
    REQUEST_ERROR,
    SITE_OUTAGE;

    private static final EntryList VALUES = EntryLists.of(values());
}
