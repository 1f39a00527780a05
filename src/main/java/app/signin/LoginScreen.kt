/*
 * Sign-in screen in Compose. It renders a scrollable form from the view model's state and sends
 * field edits, sign-in and send-code actions to view model methods. Forgot-password and sign-up go
 * to the navigator. When the screen first composes, it asks the view model to start loading with
 * the optional prefilled email, and any error message in the state appears as a long snackbar. The
 * nested factory makes screens that share one view model and navigator and differ only in the
 * prefill.
 */
package app.signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import render.RenderScope

class LoginScreen(
    private val viewModel: LoginViewModel,
    private val navigator: AlertView,
    private val prefillEmail: String?
) : RenderScope() {

    override fun delegate(): LoginViewModel = viewModel

    @Composable
    override fun render() {
        // Reading the state through the delegate recomposes this function whenever the view model
        // publishes a new state.
        val uiState by viewModel.state
        val isLoading = uiState.isLoading
        val isSuccess = uiState.isAuthenticated
        val scaffoldState = rememberScaffoldState()
        val scrollState = rememberScrollState()

        // Remember keeps the same requester across recompositions, so focus requests still reach
        // the field they were attached to.
        val emailFocus = remember { FocusRequester() }
        val passwordFocus = remember { FocusRequester() }
        val phoneFocus = remember { FocusRequester() }

        // Keyed on Unit, so loading starts once each time the screen enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.startLoading(prefillEmail)
        }

        Scaffold(
            scaffoldState = scaffoldState,
            content = { paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.Top
                    ) {
                        SignInHeader(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        )

                        val email = uiState.email
                        val password = uiState.password
                        val phone = uiState.phoneNumber

                        val onEmailChange = viewModel::updateEmail
                        val onPasswordChange = viewModel::updatePassword
                        val onPhoneChange = viewModel::updatePhoneNumber
                        val onSubmitLogin = viewModel::signIn
                        val onSendPhoneCode = viewModel::sendCode

                        val isCredentialsValid = uiState.areCredentialsValid()
                        val isPhoneInputValid = uiState.isPhoneValid()
                        // For example, loading false but authenticated true gives false, so fields
                        // lock after success as well as during a request.
                        val isFormEditable = !isLoading && !isSuccess

                        val onForgotPassword = { navigator.showForgotPassword() }
                        val onSignUp = { navigator.showSignUp() }

                        // Arguments are positional, so this order must match signInScreen's
                        // parameters; swapping two lambdas of the same type would still compile.
                        // Width is capped at 600 dp.
                        signInScreen(
                            email, password, phone,
                            Modifier
                                .fillMaxWidth()
                                .widthIn(max = 600.dp),
                            onEmailChange, onPasswordChange, onPhoneChange,
                            onForgotPassword, onSignUp,
                            onSubmitLogin, onSendPhoneCode,
                            isLoading, isCredentialsValid, isPhoneInputValid, isFormEditable,
                            emailFocus, passwordFocus, phoneFocus
                        )
                    }
                    // Shows the error again for every new state that carries one
                    uiState.errorMessage?.let { msg ->
                        LaunchedEffect(uiState) {
                            // The effect is keyed on the whole state, so recomposing with an equal
                            // state does not show the message again. A different state cancels the
                            // running effect, and with it the snackbar still showing.
                            scaffoldState.snackbarHostState.showSnackbar(
                                message = msg,
                                duration = SnackbarDuration.Long
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Every screen this factory creates shares the same view model and navigator, so state kept in
     * the view model carries over between them.
     */
    class LoginScreenFactory(
        private val viewModel: LoginViewModel,
        private val navigator: AlertView
    ) {
        fun create(prefillEmail: String?): LoginScreen =
            LoginScreen(viewModel, navigator, prefillEmail)
    }

}
