package analytics;

import enums.EnumEntries;
import enums.EnumEntriesKt;

public interface AnalyticsProvider {
    void setScreenName(String key);

    void logEvent(String str);

    /**
     * Constant names and labels differ, so use getLabel() where the display text is needed.
     */
    enum AnalyticsEvent {
        IS_INTERNET_USER("Internet Customer"),
        SYSTEM_VERSION("System Version"),
        UNIT_SERIAL("Unit Serial");

        private final String label;
        /**
         * Snapshot of values(), taken once at class initialization.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        AnalyticsEvent(String str) {
            this.label = str;
        }

        public final String getLabel() {
            return this.label;
        }
    }

    void setUserProperty(AnalyticsEvent key, String value);

    void clearUserProperty(AnalyticsEvent key);

    void setBooleanUserProperty(AnalyticsEvent key, boolean value);
}
