/*
 * A plain holder of nine sign-in texts, filled by AppStrings.current, which reads each one from
 * the string resources during composition. The getter is @ReadOnlyComposable, so it can only be
 * called from composable code, and it builds a new SignInStrings on every read. phoneNumber and
 * phoneNumberLabel are both read from the same PHONE_LABEL resource, so they always hold equal
 * text.
 */
package app.strings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import res.R

/**
 * The texts of the sign-in screen, in the language of the current configuration.
 */
class SignInStrings(
    val signIn: String,
    val sendCode: String,
    val email: String,
    val password: String,
    val forgotPassword: String,
    val phoneNumber: String,
    val phoneNumberLabel: String,
    val phoneNumberPlaceholder: String,
    val signUp: String,
)

/**
 * Reads the sign-in texts from the string resources.
 */
object AppStrings {
    val current: SignInStrings
        @Composable @ReadOnlyComposable get() = SignInStrings(
            signIn = stringResource(R.string.sign_in),
            sendCode = stringResource(R.string.send_code),
            email = stringResource(R.string.email_title),
            password = stringResource(R.string.passwordLabel),
            forgotPassword = stringResource(R.string.forgot_password),
            phoneNumber = stringResource(R.string.PHONE_LABEL),
            phoneNumberLabel = stringResource(R.string.PHONE_LABEL),
            phoneNumberPlaceholder = stringResource(R.string.phone_number_placeholder),
            signUp = stringResource(R.string.sign_up),
        )
}
