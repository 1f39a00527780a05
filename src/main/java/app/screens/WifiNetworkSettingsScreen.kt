/*
 * Draws the Wi-Fi settings screen and turns edits into WifiChangeAction values passed to navigate.
 * Rendering follows one nullable view state read from rememberThemeState. The settings panel fades
 * in once that state carries a display model, and a spinner shows while the state is absent or
 * Loading. Saving raises the navigator's loading overlay, and DisplayingError posts a snackbar.
 * Name and password generation opens the navigator's generator sheet, whose result comes back
 * through onNameGenerated as the same update actions typing produces.
 */
package app.screens

import android.os.Bundle
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import app.appointmentstate.WifiChangeAction
import app.appointmentstate.WifiSettingsState
import app.appointmentstate.WifiViewState
import app.cell.painterIconButton
import app.content.drawNetworkSettings
import app.dialog.NameGeneratorBottomSheet
import app.intent.WifiNavigator
import app.intent2.navigate
import app.model3.WiFiSettingsModel as WifiDisplay
import app.presenter.WifiSettingsPresenter
import app.res.CardConstants
import app.res.StringRes
import app.util.fastLazy as lazyValue
import starry.theme.StarryTheme as AppTheme
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

class WifiNetworkSettingsScreen : BaseFragment<WifiChangeAction, WifiViewState, WifiSettingsState>(), NameGeneratorBottomSheet.NameGeneratorListener {

    private val screenTag = "WiFiNetworkSettings"

    lateinit var navigator: WifiNavigator
    override lateinit var viewModel: WifiSettingsPresenter

    /**
     * These four strings are titles for the generator sheet. primaryLabel and guestLabel are used
     * for SSID generation, and secondaryLabel and bandLabel for password generation. The PRIMARY
     * type picks the first of each pair, and any other network type gets the second.
     */
    private val primaryLabel: String by lazyValue { resources.getString(StringRes.primary_network_name_title) }
    private val guestLabel: String by lazyValue { resources.getString(StringRes.guest_network_name_title) }
    private val secondaryLabel: String by lazyValue { resources.getString(StringRes.primary_network_password_title) }
    private val bandLabel: String by lazyValue { resources.getString(StringRes.guest_network_password_title) }


    /**
     * Callback from the generator sheet. The text is wrapped in a TextFieldValue so it travels
     * through the same UpdatePassword or UpdateSsid actions as edits typed into the fields. For
     * example, isPassword = false with a GUEST type yields UpdateSsid(GUEST,
     * TextFieldValue(name)).
     */
    override fun onNameGenerated(name: String, networkType: RouterSettings.WiFiNetwork.Type, isPassword: Boolean) {
        if (isPassword) {
            navigate(WifiChangeAction.UpdatePassword(networkType, TextFieldValue(name)))
        } else {
            navigate(WifiChangeAction.UpdateSsid(networkType, TextFieldValue(name)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests data once the view exists. Until a state arrives, viewState is null, which
        // keeps the spinner visible and the settings panel hidden.
        navigate(WifiChangeAction.Refresh)
    }

    @Composable
    override fun ScreenContent() {
        val state = rememberThemeState()
        val scaffoldState = rememberScaffoldState()
        val scrollState = rememberScrollState()
        // viewState is null before any state is published. display is null then, and also when the
        // state has no display model; every branch below tests one of these two values.
        val viewState = state.value
        val display: WifiDisplay? = viewState?.display

        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = ComposableSingletons.getNavigationTitle(),
                    navigationIcon = {
                        painterIconButton(
                            painter = painterResource(CardConstants.ic_back),
                            onClick = { navigator.goBack() },
                            contentDescription = "Back"
                        )
                    },
                    actions = {
                        if (viewState?.isSavable == true) {
                            // Appears only when isSavable is exactly true, so a null state hides
                            // it. Tapping it dispatches WifiChangeAction.Reset.
                            painterIconButton(
                                painter = painterResource(CardConstants.ic_save),
                                onClick = { navigate(WifiChangeAction.Reset) },
                                contentDescription = "Save"
                            )
                        }
                    },
                    backgroundColor = AppTheme.colors.surface
                )
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues)
            ) {
                AnimatedVisibility(
                    visible = display != null,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The let also covers the fade-out, when this content may still be composed
                    // after display has become null; in that case nothing is drawn.
                    display?.let { networkState ->
                        drawNetworkSettings(
                            modifier = Modifier
                                .fillMaxWidth()
                                .verticalScroll(scrollState),
                            model = networkState,
                            onToggleNetwork = { network, enabled ->
                                navigate(WifiChangeAction.ToggleNetwork(network.type, enabled))
                            },
                            onSsidChange = { network, ssid ->
                                navigate(WifiChangeAction.UpdateSsid(network.type, ssid))
                            },
                            onPasswordChange = { network, password ->
                                navigate(WifiChangeAction.UpdatePassword(network.type, password))
                            },
                            onGenerateSsid = { network ->
                                val isPrimary = network.type == RouterSettings.WiFiNetwork.Type.PRIMARY
                                navigator.showNameGenerator(
                                    title = if (isPrimary) primaryLabel else guestLabel,
                                    isEdit = false,
                                    networkType = network.type
                                )
                            },
                            onGeneratePassword = { network ->
                                val isPrimary = network.type == RouterSettings.WiFiNetwork.Type.PRIMARY
                                navigator.showNameGenerator(
                                    title = if (isPrimary) secondaryLabel else bandLabel,
                                    isEdit = true,
                                    networkType = network.type
                                )
                            },
                            onToggleRadioBand = { network, band, enabled ->
                                navigate(
                                    WifiChangeAction.ToggleRadioBand(
                                        networkType = network.type,
                                        radioBandType = band.type,
                                        enabled = enabled
                                    )
                                )
                            }
                        )
                    }
                }

                // Visible both before the first state and during Loading, so the screen never sits
                // blank while data is pending; getDivider hands over the shared spinner lambda.
                AnimatedVisibility(
                    visible = viewState == null || viewState is WifiViewState.Loading,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    content = ComposableSingletons.getDivider()
                )

                if (viewState is WifiViewState.Saving) {
                    // Keyed on the state, so showLoading runs when a Saving state enters
                    // composition. When the state stops being Saving, this branch leaves
                    // composition and onDispose calls hideLoading. A new Saving instance hides and
                    // then shows the overlay again.
                    DisposableEffect(viewState) {
                        navigator.showLoading()
                        onDispose {
                            navigator.hideLoading()
                        }
                    }
                }

                if (viewState is WifiViewState.DisplayingError) {
                    // Keyed on the error state, so each distinct DisplayingError posts one
                    // snackbar; recompositions with the same state do not repeat it. Leaving the
                    // error state cancels this coroutine.
                    LaunchedEffect(viewState) {
                        scaffoldState.snackbarHostState.showSnackbar(viewState.error.message)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; navigator and viewModel are lateinit and must be assigned before
         * ScreenContent or the generator callbacks use them.
         */
        fun create(): WifiNetworkSettingsScreen {
            return WifiNetworkSettingsScreen()
        }
    }

    /**
     * Always returns the fixed screenTag value "WiFiNetworkSettings".
     */
    override val screenName: String
        get() = screenTag
}
