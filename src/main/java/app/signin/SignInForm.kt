/*
 * Renders a sign-in form that switches between an email-and-password mode and a phone-number mode.
 * signInScreen holds the chosen mode and password visibility as local state and derives canSubmit
 * from the validity flag of that mode. It passes these into emailFormInternal or
 * phoneNumberFieldInternal and into signInButton. Field values, errors, focus requesters and every
 * action come from the caller, and the form only reports edits and presses back through the
 * callbacks. In email mode a submit calls onSignIn, in phone mode onSendCode, and both paths hide
 * the software keyboard first.
 */
package app.signin

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.cell.OutlinedTextField
import app.cell.PasswordTextField
import app.cell.SegmentedButton
import app.cell.SegmentedButtonDefaults
import app.strings.AppStrings
import starry.theme.StarryTheme as AppTheme
import starry.theme.primaryButtonStyle
import app.signin.ContactType as SignInType
import app.ui.state.TextFieldStateModel as FieldState

/**
 * Draws the header strip: a full-width progress bar only while show is true, then the sign-in
 * title and a divider. With show false the bar is left out of the Column entirely, so the title
 * moves up by the bar's height rather than keeping its space.
 */
@Composable
private fun loadingIndicator(modifier: Modifier = Modifier, show: Boolean = false) {
    Column(
        modifier = modifier
    ) {
        if (show) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.primary
            )
        }
        // Medium alpha dims the title relative to the content around it.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            Text(text = AppStrings.current.signIn)
        }
        Divider()
    }
}

/**
 * Stateful entry point for the form. The caller owns field contents, validity, loading and focus
 * requesters, while the mode selector and password visibility live here and reset when this
 * composable leaves composition. enabled gates every input, and the submit button also needs
 * canSubmit.
 */
@Composable internal fun signInScreen(
    email: FieldState,
    password: FieldState,
    phoneNumber: FieldState,
    modifier: Modifier = Modifier,
    onEmailChange: (TextFieldValue) -> Unit,
    onPasswordChange: (TextFieldValue) -> Unit,
    onPhoneNumberChange: (TextFieldValue) -> Unit,
    onForgotPassword: () -> Unit,
    onSignUp: () -> Unit,
    onSignIn: () -> Unit,
    onSendCode: () -> Unit,
    isLoading: Boolean,
    isEmailValid: Boolean,
    isPhoneNumberValid: Boolean,
    enabled: Boolean,
    emailFocusRequester: FocusRequester,
    passwordFocusRequester: FocusRequester,
    phoneNumberFocusRequester: FocusRequester
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Starts in email mode on each new composition; plain remember does not keep the mode across
    // configuration changes or process restarts.
    var inputType by remember { mutableStateOf(SignInType.EMAIL) }

    val emailTypeText = inputTypeLabel(SignInType.EMAIL)
    val phoneNumberTypeText = inputTypeLabel(SignInType.PHONE_NUMBER)
    // canSubmit follows the selected mode only. Example: in phone mode with isEmailValid true and
    // isPhoneNumberValid false, canSubmit is false, so neither the button nor the Done key
    // submits.
    val canSubmit = when (inputType) {
        SignInType.EMAIL -> isEmailValid
        SignInType.PHONE_NUMBER -> isPhoneNumberValid
    }
    // Held here rather than inside emailFormInternal, so switching to phone mode and back keeps
    // whether the password was shown.
    var isPasswordVisible by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
    ) {
        loadingIndicator(Modifier.fillMaxWidth(), isLoading)

        // Segment positions and modes are converted with code and fromCode, so both must map the
        // same index to the same mode for the highlighted segment to match the shown form.
        SegmentedButton(
            segments = SignInType.entries.size,
            selectedIndex = inputType.code,
            segmentText = { index ->
                when (SignInType.fromCode(index)) {
                    SignInType.EMAIL -> emailTypeText
                    SignInType.PHONE_NUMBER -> phoneNumberTypeText
                }
            },
            onSegmentSelected = { inputType = SignInType.fromCode(it) },
            modifier = Modifier
                .widthIn(max = 400.dp)
                .heightIn(min = 60.dp)
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterHorizontally),
            colors = SegmentedButtonDefaults.colors(
                containerColor = if (isSystemInDarkTheme()) {
                    // In dark theme the track uses the surface colour; in light theme it is
                    // onSurface at 12% alpha, a faint tint over the background.
                    AppTheme.colors.surface
                } else {
                    AppTheme.colors.onSurface.copy(alpha = 0.12f)
                }
            ),
            itemPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            shape = RoundedCornerShape(50)
        )

        // Focus the input field of the selected sign-in type
        LaunchedEffect(inputType) {
            // Keyed on inputType, so this runs once on first composition and again after each mode
            // change, moving focus into the field of the newly selected mode.
            when (inputType) {
                SignInType.EMAIL -> emailFocusRequester.requestFocus()
                SignInType.PHONE_NUMBER -> phoneNumberFocusRequester.requestFocus()
            }
        }

        // The form is chosen from targetType, so the outgoing and incoming forms can both be
        // composed during the transition; both still receive canSubmit computed for the current
        // inputType.
        AnimatedContent(
            targetState = inputType,
            modifier = Modifier
                .padding(top = 32.dp),
            label = "SignInForm"
        ) { targetType ->
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                when (targetType) {
                    // The email form's onEnter hides the keyboard before signing in, in the same
                    // order as the button's click.
                    SignInType.EMAIL -> emailFormInternal(
                        email = email,
                        password = password,
                        enabled = enabled,
                        canSubmit = canSubmit,
                        isPasswordVisible = isPasswordVisible,
                        modifier = Modifier.fillMaxWidth(),
                        onEmailChange = onEmailChange,
                        onPasswordChange = onPasswordChange,
                        onForgotPassword = onForgotPassword,
                        onEnter = {
                            keyboardController?.hide()
                            onSignIn()
                        },
                        onPasswordVisibilityChanged = { isPasswordVisible = it },
                        emailFocusRequester = emailFocusRequester,
                        passwordFocusRequester = passwordFocusRequester
                    )
                    // Done on the phone field sends the code instead of signing in.
                    SignInType.PHONE_NUMBER -> phoneNumberFieldInternal(
                        phoneNumber = phoneNumber,
                        enabled = enabled,
                        canSubmit = canSubmit,
                        onPhoneNumberChange = onPhoneNumberChange,
                        onEnter = {
                            keyboardController?.hide()
                            onSendCode()
                        },
                        modifier = Modifier.fillMaxWidth(),
                        phoneNumberFocusRequester = phoneNumberFocusRequester
                    )
                }
            }
        }

        // The button label follows the mode: the sign-in text for email, the send-code text for
        // phone.
        val buttonText = if (inputType == SignInType.EMAIL) {
            AppStrings.current.signIn
        } else {
            AppStrings.current.sendCode
        }

        // Disabled unless both the caller's enabled flag and canSubmit hold; the click reads
        // inputType again, so the action taken always matches the label shown.
        signInButton(
            text = buttonText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 48.dp),
            onClick = {
                keyboardController?.hide()
                when (inputType) {
                    SignInType.EMAIL -> onSignIn()
                    SignInType.PHONE_NUMBER -> onSendCode()
                }
            },
            onSignUp = onSignUp,
            enabled = enabled && canSubmit
        )
    }
}

/**
 * Email and password fields plus the forgot-password link; it keeps no state of its own and
 * reports every change through its callbacks.
 */
@Composable private fun emailFormInternal(
    email: FieldState,
    password: FieldState,
    enabled: Boolean,
    canSubmit: Boolean,
    isPasswordVisible: Boolean,
    modifier: Modifier = Modifier,
    onEmailChange: (TextFieldValue) -> Unit,
    onPasswordChange: (TextFieldValue) -> Unit,
    onForgotPassword: () -> Unit,
    onEnter: () -> Unit,
    onPasswordVisibilityChanged: (Boolean) -> Unit,
    emailFocusRequester: FocusRequester,
    passwordFocusRequester: FocusRequester
) {
    Column(
        modifier = modifier
    ) {
        // Email keyboard with no capitalization; Next on the soft keyboard and Tab or Enter on a
        // hardware keyboard all move focus to the password field.
        OutlinedTextField(
            value = email.value,
            onValueChange = onEmailChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                // Tab or Enter moves the focus on to the password field
                .onKeyEvent { keyEvent ->
                    if (keyEvent.key == Key.Tab || keyEvent.key == Key.Enter) {
                        // Returning true consumes the key, so Tab or Enter is not also handled by
                        // the email field; any other key returns false and is processed normally.
                        passwordFocusRequester.requestFocus()
                        true
                    } else {
                        false
                    }
                },
            label = AppStrings.current.email,
            error = email.error,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrect = true,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    passwordFocusRequester.requestFocus()
                }
            ),
            enabled = enabled,
            focusRequester = emailFocusRequester
        )

        PasswordTextField(
            value = password.value,
            onValueChange = onPasswordChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp),
            passwordVisible = isPasswordVisible,
            onPasswordVisibilityChange = onPasswordVisibilityChanged,
            label = AppStrings.current.password,
            error = password.error,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    if (canSubmit) {
                        // Done submits only when canSubmit is true, the same gate as the button,
                        // so an invalid entry submits nothing.
                        onEnter()
                    }
                }
            ),
            enabled = enabled,
            focusRequester = passwordFocusRequester
        )

        // This link takes no enabled argument, so it stays clickable even while the fields are
        // disabled.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            TextButton(
                onClick = onForgotPassword,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 32.dp)
            ) {
                Text(text = AppStrings.current.forgotPassword)
            }
        }
    }
}

/**
 * A single phone field, with its Done action gated by canSubmit the same way as the password
 * field.
 */
@Composable private fun phoneNumberFieldInternal(
    phoneNumber: FieldState,
    enabled: Boolean,
    canSubmit: Boolean,
    onPhoneNumberChange: (TextFieldValue) -> Unit,
    onEnter: () -> Unit,
    modifier: Modifier = Modifier,
    phoneNumberFocusRequester: FocusRequester
) {
    Column(
        modifier = modifier
    ) {
        OutlinedTextField(
            value = phoneNumber.value,
            onValueChange = { onPhoneNumberChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            label = AppStrings.current.phoneNumberLabel,
            placeholder = AppStrings.current.phoneNumberPlaceholder,
            error = phoneNumber.error,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    if (canSubmit) {
                        onEnter()
                    }
                }
            ),
            enabled = enabled,
            focusRequester = phoneNumberFocusRequester
        )

        // weight(1f) gives the Spacer whatever vertical space the Column has left below the field.
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Maps each mode to its segment label; the when is exhaustive, so adding a ContactType entry will
 * not compile until it gets a label here.
 */
@Composable private fun inputTypeLabel(inputType: SignInType): String {
    return when (inputType) {
        SignInType.EMAIL -> AppStrings.current.email
        SignInType.PHONE_NUMBER -> AppStrings.current.phoneNumber
    }
}

/**
 * A primary submit button at least 200 by 40 dp, centred, with a sign-up link beneath it.
 */
@Composable private fun signInButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onSignUp: () -> Unit,
    enabled: Boolean
) {
    Column(
        modifier = modifier
    ) {
        // Only this submit button honours enabled.
        SegmentedButton(
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .defaultMinSize(minWidth = 200.dp, minHeight = 40.dp),
            enabled = enabled,
            buttonStyle = AppTheme.styles.primaryButtonStyle
        ) {
            Text(text = text)
        }

        // The sign-up link is drawn at medium alpha and takes no enabled flag, so it can be
        // pressed whatever the form's state.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            TextButton(
                onClick = onSignUp,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 32.dp, bottom = 24.dp)
                    .padding(horizontal = 16.dp)
            ) {
                Text(text = AppStrings.current.signUp)
            }
        }
    }
}
