/*
 * Two-value enum, ONLINE or OFFLINE, with its entries cached in VALUES.
 */
package app.pairing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnlineStatus {
    ONLINE,
    OFFLINE;

    private static final EnumEntries VALUES = EnumEntriesKt.enumEntries(values());
}
