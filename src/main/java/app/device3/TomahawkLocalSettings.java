/*
 * Settings interface holding the local reboot status, one of four enum stages that each carry a
 * fixed integer code.
 */
package app.device3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import app.settings.BaseSettings;

public interface TomahawkLocalSettings extends BaseSettings {
    TomahawkLocalSettings.RebootStatus getRebootStatus();

    void setRebootStatus(TomahawkLocalSettings.RebootStatus rebootStatus);

    /**
     * The codes run 0 to 3 in declaration order, so each code equals its constant's ordinal.
     */
    public enum RebootStatus {
        NO_REBOOT_REQUIRED(0),
        REQUIRES_REBOOTING(1),
        CURRENTLY_REBOOTING(2),
        FINISHED_REBOOTING(3);

        /**
         * Holds the constants in declaration order as a Kotlin EnumEntries list.
         */
        private static final EnumEntries<TomahawkLocalSettings.RebootStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
        /**
         * Set once by the constructor from the value written next to each constant.
         */
        private final int code;

        RebootStatus(final int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }
}
