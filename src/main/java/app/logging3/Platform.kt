package app.logging3

public sealed class Platform {
    /**
     * Returns true only for Android, and false for every other subclass.
     */
    public fun isAndroid(): Boolean {
        return this is Android
    }

    public data object Android : Platform()
}
