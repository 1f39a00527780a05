package app.cloud

/**
 * Outcome of signing in with a station shortcode ([ShortcodeLogin]).
 */
sealed class LoginResult {
    /** The code was accepted and the session token stored. */
    object Success : LoginResult()

    /** The code was accepted but no session was issued yet. */
    object Pending : LoginResult()

    /** The code was refused: unknown or not allowed. */
    object Failure : LoginResult()

    /** The code is no longer valid. */
    object Expired : LoginResult()

    /** Any other answer, such as a server error. */
    object Error : LoginResult()
}
