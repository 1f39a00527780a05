package app.common

/**
 * Wrapper around a token string.
 */
@JvmInline
value class Token(val value: String) {
    /**
     * A null token means none is available.
     */
    fun interface TokenProvider {
        suspend fun provide(): Token?
    }
}
