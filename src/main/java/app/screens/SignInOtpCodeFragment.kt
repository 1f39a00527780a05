/*
 * Shows a six-digit code entry screen for phone sign-in, then routes the user on once the state
 * reports success. Callers build the fragment with newInstance, which puts the phone number and an
 * optional redirect URI into its arguments. On first composition the phone number is dispatched as
 * PhoneLoginAction.Load. From then on, the state from rememberThemeState drives what is drawn.
 * Code edits go out as UpdateCode actions and come back as state.code, a null or SigningIn state
 * shows a spinner, DisplayingError raises a snackbar, and SignedIn hands off to the navigator.
 */
package app.screens

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.appointmentstate.PhoneLoginAction
import app.appointmentstate.PhoneLoginState
import app.appointmentstate.PhoneVerificationResult
import app.cell.CodeInput
import app.cell.SegmentedButton
import app.cell.painterIconButton as labelText
import app.intent.SignInCompletionNavigator
import app.intent2.navigate
import app.presenter.SignInOtpCodePresenter
import app.res.R
import starry.theme.StarryTheme as AppTheme
import starry.theme.primaryButtonStyle

class SignInOtpCodeFragment : BaseFragment<PhoneLoginAction, PhoneLoginState, PhoneVerificationResult>() {

    override val screenName = "SignInOtpCode"

    override lateinit var viewModel: SignInOtpCodePresenter

    /**
     * Must be assigned before the user taps back or the state reaches SignedIn, since both
     * callbacks read it and an unset lateinit throws on access.
     */
    lateinit var navigator: SignInCompletionNavigator

    /**
     * Lazily read once from the arguments that newInstance fills in; null if the fragment was
     * created without arguments or without this key.
     */
    private val phoneNumber: String? by lazy { arguments?.getString(PARAM_PHONE_NUMBER) }
    private val redirectUri: String? by lazy { arguments?.getString(PARAM_REDIRECT_URI) }

    @Composable
    override fun ScreenContent() {
        val currentState by rememberThemeState()
        val scaffoldState = rememberScaffoldState()

        // Keyed on Unit, so Load is sent once each time this content enters composition. If there
        // is no phone number, nothing is dispatched.
        LaunchedEffect(Unit) { phoneNumber?.let { navigate(PhoneLoginAction.Load(it)) } }

        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        labelText(
                            painter = painterResource(R.drawable.ic_back),
                            onClick = { navigator.navigateBack() },
                            contentDescription = "Back"
                        )
                    },
                    backgroundColor = AppTheme.colors.background
                )
            }
        ) { paddingValues ->
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                // Shown for any non-null state other than SigningIn and SignedIn. When the state
                // is SignedIn, neither this block nor the spinner below is visible while
                // navigation runs.
                AnimatedVisibility(
                    visible = currentState != null &&
                        currentState !is PhoneLoginState.SigningIn &&
                        currentState !is PhoneLoginState.SignedIn,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    OtpContent(currentState, Modifier.fillMaxSize())
                }

                // Visible when no state has arrived yet or sign-in is in progress, so the screen
                // is never blank before the first state.
                AnimatedVisibility(
                    visible = currentState == null || currentState is PhoneLoginState.SigningIn,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    DividerContent(Modifier.fillMaxSize())
                }

                // Show the error message in a snackbar
                (currentState as? PhoneLoginState.DisplayingError)?.let { error ->
                    LaunchedEffect(currentState) {
                        // The effect is keyed on the state value, compared with equals. An equal
                        // error state does not show the snackbar again, and leaving
                        // DisplayingError cancels the still-suspended showSnackbar call.
                        scaffoldState.snackbarHostState.showSnackbar(error.message)
                    }
                }

                // After sign-in, open the redirect target if one was given
                (currentState as? PhoneLoginState.SignedIn)?.let {
                    LaunchedEffect(currentState) {
                        // A blank redirect counts as absent. For example, "" or "  " falls through
                        // to completeSignIn instead of opening a URI.
                        val uri = redirectUri?.takeUnless { it.isBlank() }
                        if (uri != null) {
                            navigator.openUri(uri)
                        } else {
                            navigator.completeSignIn()
                        }
                    }
                }
            }
        }
    }

    // OTP Content section
    @Composable
    private fun OtpContent(state: PhoneLoginState?, modifier: Modifier = Modifier) {
        val keyboardController = LocalSoftwareKeyboardController.current
        // A null state counts as having no code, which leaves the button disabled.
        val code = state?.code
        // The button is enabled only for exactly six characters that are not all whitespace. For
        // example, "12345" is disabled, "123456" is enabled, and six spaces are disabled.
        val isButtonEnabled = code != null && code.isNotBlank() && code.length == 6

        val focusRequester = remember { FocusRequester() }

        LaunchedEffect(Unit) {
        }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title uses high content alpha and the subtitle medium, giving the two lines
            // different emphasis.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                Text(text = stringResource(R.string.sign_in_otp_code_title))
            }
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Text(text = stringResource(R.string.sign_in_otp_code_subtitle))
            }

            // OTP Input Box
            BoxWithConstraints(modifier = Modifier.padding(top = 48.dp)) {
                // Cells are sized from the available width, capped at 60.dp
                val cellSize = minOf(60.dp, maxWidth - 56.dp)
                // The input shows state.code rather than local text, so typed digits appear only
                // after UpdateCode flows back as new state. One cellSize sets the minimum width,
                // minimum height and cell size. At maxWidth 100.dp it is min(60, 44) = 44.dp; at
                // 360.dp it is capped at 60.dp.
                CodeInput(
                    value = state?.code ?: "",
                    onValueChange = { newCode -> navigate(PhoneLoginAction.UpdateCode(newCode)) },
                    modifier = Modifier.fillMaxWidth(),
                    length = 6,
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                            navigate(PhoneLoginAction.Reset)
                        }
                    ),
                    focusRequester = focusRequester,
                    cellMinWidth = cellSize,
                    cellMinHeight = cellSize,
                    cellSize = DpSize(cellSize, cellSize)
                )
            }

            val colors = AppTheme.styles.primaryButtonStyle

            // Enabled only under the six-character rule above. A click hides the soft keyboard
            // first, then dispatches PhoneLoginAction.Reset, the same as the keyboard's Done
            // action.
            SegmentedButton(
                onClick = {
                    keyboardController?.hide()
                    navigate(PhoneLoginAction.Reset)
                },
                modifier = Modifier
                    .padding(top = 48.dp)
                    .align(Alignment.CenterHorizontally)
                    .size(200.dp, 40.dp),
                enabled = isButtonEnabled,
                buttonStyle = colors
            ) {
                Text(text = "Submit")
            }
        }
    }

    /**
     * Draws only a centered CircularProgressIndicator, tinted with onSurface at 12% alpha, filling
     * whatever modifier it is given.
     */
    @Composable
    private fun DividerContent(modifier: Modifier = Modifier) {
        Box(modifier = modifier) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppTheme.colors.onSurface.copy(alpha = 0.12f)
            )
        }
    }

    companion object {

        /**
         * These keys must match between newInstance, which writes them, and the lazy properties,
         * which read them. Renaming one side makes the argument read back as null.
         */
        private const val PARAM_PHONE_NUMBER = "com.norrovex.quasar.ui.fragment.SignInOtpCodeFragment.phoneNumber"
        private const val PARAM_REDIRECT_URI = "com.norrovex.quasar.ui.fragment.SignInOtpCodeFragment.redirectUri"

        /**
         * This is the way to create the screen with its arguments. A null redirectUri is stored as
         * null and read back as null, which leads to completeSignIn after sign-in.
         */
        fun newInstance(
            phoneNumber: String,
            redirectUri: String?
        ): SignInOtpCodeFragment {
            return SignInOtpCodeFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_PHONE_NUMBER, phoneNumber)
                    putString(PARAM_REDIRECT_URI, redirectUri)
                }
            }
        }
    }
}
