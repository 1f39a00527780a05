/*
 * Holds app-wide settings with fixed defaults: enabled, scale 1.0, sync on and log level Info. The
 * start time is read from TimeProvider when the object is built. Three nested settings objects are
 * created once and kept in final fields, but only displaySettings has a getter. No setters are
 * declared, so callers read only these initial values.
 */
package app.settings;

import logging.LogLevel;

import time.TimeProvider;

public final class AppSettings {
    private boolean enabled = true;
    private double scale = 1.0;
    /**
     * Has no initialiser, so getProfileName returns null.
     */
    private String profileName;
    /**
     * Read once at construction, so it records when this object was created, not when it is
     * queried.
     */
    private long startTimeMillis = TimeProvider.Companion.currentTimeMillis();
    private boolean syncEnabled = true;

    // Nested settings
    private final GetActiveRestrictionDeviceMacs.SingleDepProductDArg displaySettings =
            new GetActiveRestrictionDeviceMacs.SingleDepProductDArg();

    private final GetActiveRestrictionDeviceMacs.Intent2 chartSettings =
            new GetActiveRestrictionDeviceMacs.Intent2();

    private final GetActiveRestrictionDeviceMacs.UiOptions uiSettings =
            new GetActiveRestrictionDeviceMacs.UiOptions();

    // Logging
    private boolean verbose;
    /**
     * Like verbose, this flag starts as false because it has no initialiser.
     */
    private boolean debugEnabled;
    private LogLevel logLevel = LogLevel.Info;


    public boolean isEnabled() {
        return enabled;
    }

    public double getScale() {
        return scale;
    }

    public String getProfileName() {
        return profileName;
    }

    public boolean isSyncEnabled() {
        return syncEnabled;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }


    public GetActiveRestrictionDeviceMacs.SingleDepProductDArg getDisplaySettings() {
        return displaySettings;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }
}
