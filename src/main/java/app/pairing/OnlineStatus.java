package app.pairing;

import app.enums.EntryList;
import app.enums.EntryLists;

/**
 * VALUES holds both constants in declared order.
 */
public enum OnlineStatus {
    ONLINE,
    OFFLINE;

    private static final EntryList VALUES = EntryLists.of(values());
}
