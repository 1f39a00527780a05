package app.pairing;

import app.enums.EntryList;
import app.enums.EntryLists;

/**
 * Two-valued rule; VALUES keeps the declared order, ALLOW first.
 */
public enum AccessRule {
    ALLOW,
    PROHIBIT;

    private static final EntryList VALUES = EntryLists.of(values());
}
