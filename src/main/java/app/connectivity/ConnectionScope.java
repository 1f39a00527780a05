package app.connectivity;

/**
 * There are two scopes, LOCAL and REMOTE. Adding one also changes ENTRIES, which is derived from
 * values().
 */
public enum ConnectionScope {
    LOCAL,
    REMOTE;

    // Entries list kept for every Kotlin enum
    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
