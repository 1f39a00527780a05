/*
 * Five load outcomes: one loading, one success and three error kinds. $ENTRIES is built from
 * values().
 */
package app.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadState {
    LOADING,
    SUCCESS,
    INTERNET_ERROR,
    UNIT_ERROR,
    NETWORK_ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
