/*
 * Interface for sending a user id, named events and user properties to an analytics backend. User
 * properties are keyed by the AnalyticsEvent enum, whose key() gives the label text rather than
 * the constant name.
 */
package analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface AnalyticsProvider {
    void setUserId(String userId);

    void trackEvent(String eventName);

    /**
     * Constant names and labels differ, so use key() where the display text is needed.
     */
    enum AnalyticsEvent {
        IS_INTERNET_USER("Internet Customer"),
        SYSTEM_VERSION("System Version"),
        UNIT_SERIAL("Unit Serial");

        private final String label;
        /**
         * Kotlin enum-entries list, built from values() once when the enum is first loaded.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        AnalyticsEvent(String str) {
            this.label = str;
        }

        public final String key() {
            return this.label;
        }
    }

    void setUserProperty(AnalyticsEvent key, String value);

    void clearUserProperty(AnalyticsEvent key);

    void setBooleanProperty(AnalyticsEvent key, boolean value);
}
