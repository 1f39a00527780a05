package app.logging3

public sealed class Platform {
    /**
     * Returns false for every subclass, including Android.
     */
    public fun isAndroid(): Boolean {
        return false
    }

    public data object Android : Platform()
}
