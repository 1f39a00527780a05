/*
 * Two-value enum, SIGNED_IN or SIGNED_OUT; VALUES caches its entries in declaration order.
 */
package app.pairing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SignInState {
    SIGNED_IN,
    SIGNED_OUT;

    private static final EnumEntries VALUES = EnumEntriesKt.enumEntries(values());
}
