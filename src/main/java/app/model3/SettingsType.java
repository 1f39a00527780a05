/*
 * Enumerates the settings screens and options, from account profile to third-party router
 * advanced, each tagged with an integer code.
 */
package app.model3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Codes run 0 to 15 in declaration order, so each code equals its ordinal; a new constant placed
 * mid-list needs its code chosen by hand.
 */
public enum SettingsType {
    ACCOUNT_PROFILE(0),
    WIFI_NETWORK(1),
    UNIT_INFO(2),
    UNIT_PIN_CODE(3),
    UNIT_ADVANCED(4),
    UNIT_SPEEDTEST(5),
    UNIT_PERSONALIZE(6),
    UNIT_DISPLAY_SETTINGS(7),
    UNIT_RESTART(8),
    UNIT_FACTORY_RESET(9),
    SCREENTIME_RULES(10),
    SCREENTIME_CREATE_RULE(11),
    OPTIONS_REFERRAL(12),
    OPTIONS_APP_INFO(13),
    OPTIONS_SIGN_OUT(14),
    THIRD_PARTY_ROUTER_ADVANCED(15);

    private final int code;
    /**
     * Holds the constants in declaration order as a Kotlin EnumEntries list.
     */
    private static final EnumEntries<SettingsType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final int getCode() {
        return code;
    }

    SettingsType(final int code) {
        this.code = code;
    }
}
