/*
 * Exposes one shared built-ins instance with the empty platform. The companion creates it once,
 * and getInstance always returns that same object.
 */
package builtins

/**
 * Singleton fallback built-ins backed by a lock-based storage manager.
 */
internal class FallbackBuiltIns private constructor() : BuiltInsBase(LockBasedStorageManager("FallbackBuiltIns")) {
    init {
        initialize(settingsComputationMode = true)
    }

    override fun getPlatform(): BuiltInsPlatform.Empty = BuiltInsPlatform.Empty

    public companion object {
        private val instance = FallbackBuiltIns()

        public fun getInstance(): BuiltInsBase = instance
    }
}
