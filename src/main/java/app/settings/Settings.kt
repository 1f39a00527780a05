package app.settings

/**
 * App-wide flags kept across launches.
 */
interface Settings {
    /** True once this install has sent its push token to the cloud. */
    var pushRegistered: Boolean
}
