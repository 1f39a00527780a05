/*
 * Immutable sign-in screen state, changed by making copies.
 */
package app.signin

import app.ui.state.TextFieldStateModel as FieldState

/**
 * The defaults give an empty, unauthenticated, idle state with no error.
 */
data class SignInStateModel(
    val redirectUri: String? = null,
    val email: FieldState = FieldState(),
    val password: FieldState = FieldState(),
    val phoneNumber: FieldState = FieldState(),
    val attemptedAutoSignIn: Boolean = false,
    val isAuthenticated: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)
