/*
 * Two-value enum, ALLOW or PROHIBIT, with its entries cached in VALUES.
 */
package app.pairing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccessRule {
    ALLOW,
    PROHIBIT;

    private static final EnumEntries VALUES = EnumEntriesKt.enumEntries(values());
}
