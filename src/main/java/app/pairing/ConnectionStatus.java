/*
 * Four connection outcomes, from CONNECTED to SITE_OUTAGE; VALUES caches them as EnumEntries in
 * declaration order.
 */
package app.pairing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionStatus {
    CONNECTED,
    UNREACHABLE,
    REQUEST_ERROR,
    SITE_OUTAGE;

    private static final EnumEntries VALUES = EnumEntriesKt.enumEntries(values());
}
