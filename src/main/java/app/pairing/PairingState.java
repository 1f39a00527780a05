package app.pairing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The first constructor argument is paired, the second is fullAccess; the UNIT_ERROR variants keep
 * the access level of their base state.
 */
public enum PairingState {
    PAIRED_FULL(true, true),
    PAIRED_LIMITED(true, false),
    PAIRED_FULL_UNIT_ERROR(true, true),
    PAIRED_LIMITED_UNIT_ERROR(true, false),
    RECOVERY_MODE(true, false),
    UNPAIRED_INTERNET_USER(false, false),
    UNPAIRED_RETAIL_USER(false, false);

    private final boolean fullAccess;
    private final boolean restricted;
    private final boolean paired;
    private static final EnumEntries VALUES = EnumEntriesKt.enumEntries(values());


    /**
     * restricted is derived from paired rather than stored per constant, so it is true exactly for
     * the two unpaired states.
     */
    private PairingState(boolean paired, boolean fullAccess) {
        this.paired = paired;
        this.fullAccess = fullAccess;
        this.restricted = !paired;
    }

    public final boolean hasFullAccess() {
        return this.fullAccess;
    }

    public final boolean isRestricted() {
        return this.restricted;
    }

    public final boolean isPaired() {
        return this.paired;
    }

    /**
     * True for the paired states whose unit could not be reached; these wait for the unit to
     * connect again.
     */
    public final boolean needsConnection() {
        return this == PAIRED_FULL_UNIT_ERROR || this == PAIRED_LIMITED_UNIT_ERROR;
    }

    /** The unit's internet is down: same as {@link #needsConnection()}. */
    public final boolean getInternetDown() {
        return needsConnection();
    }

    /** Pairing is completed: same as {@link #isPaired()}. */
    public final boolean isCompleted() {
        return paired;
    }

    /** The unit is disconnected: same as {@link #needsConnection()}. */
    public final boolean isDisconnected() {
        return needsConnection();
    }
}
