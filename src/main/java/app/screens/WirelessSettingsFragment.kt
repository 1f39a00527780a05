/*
 * Shows the wireless settings screen in Compose and turns each user action into a WifiIntent that
 * is passed to navigate. The injected WirelessSettingsPresenter supplies a ViewState, which is
 * read through rememberThemeState on every recomposition. A Refresh intent is sent once the view
 * exists. When the form has settings, it is drawn with one callback per control. Loading, Saving
 * and TogglingWifi add overlays on top of the form. Choices made in list dialogs come back through
 * onItemSelected, which maps the dialog type to a channel intent.
 */
package app.screens

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.appointmentstate.ViewState
import app.appointmentstate.WifiIntent
import app.appointmentstate.WifiResult
import app.cell.painterIconButton
import app.content.settingsContent
import app.dialog.ListDialogFragment
import app.intent.WirelessNavigator
import app.intent2.navigate
import app.presenter.WirelessSettingsPresenter
import app.res.CardConstants
import app.res.ArrayRes
import starry.theme.StarryTheme as AppTheme
import javax.inject.Inject

class WirelessSettingsFragment 
    : BaseFragment<WifiIntent, ViewState, WifiResult>(), ListDialogFragment.SelectionListener {

    // Opens the cancel, confirm and list dialogs and handles back navigation; it must be injected
    // before any composable or callback here runs.
    @Inject lateinit var navigator: WirelessNavigator
    
    // Declared lateinit, so reading it before injection throws
    // UninitializedPropertyAccessException.
    @Inject override lateinit var viewModel: WirelessSettingsPresenter

    override val screenName = "WirelessSettings"
    
    companion object {
        /**
         * Takes no arguments, so no Bundle is set, and the screen gets all its data from the
         * presenter after Refresh.
         */
        fun create(): WirelessSettingsFragment {
            return WirelessSettingsFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent after super so the base fragment's setup is done; it runs on every view creation,
        // so settings are reloaded after recreation as well.
        navigate(WifiIntent.Refresh)
    }

    @Composable
    private fun ShowBody() {
        // Fills the Scaffold content area and pins the spinner to the top-start corner, on top of
        // any form drawn before it in the same Box.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            CircularProgressIndicator()
        }
    }

    @Composable
    private fun ShowEnterEffect() {
        // The Unit key makes the effect run once per entry into composition: showCancelDialog on
        // entry and dismissDialog when the Saving branch leaves composition.
        DisposableEffect(Unit) {
            navigator.showCancelDialog()
    
            onDispose { navigator.dismissDialog() }
        }
    }

    @Composable
    private fun ShowExitEffect() {
        // Works the same way as ShowEnterEffect, but is tied to the TogglingWifi branch.
        DisposableEffect(Unit) {
            navigator.showCancelDialog()
    
            onDispose { navigator.dismissDialog() }
        }
    }

    @Composable
    override fun ScreenContent() {
        // A null state means no state is available yet, so nothing is composed, not even the top
        // bar.
        val viewState = rememberThemeState().value

        if (viewState == null) return

        // Scaffold state 
        val scaffoldState = rememberScaffoldState()

        // Remembered outside the content lambda so the form keeps its scroll position when state
        // updates recompose the screen.
        val scrollState = rememberScrollState()

        val settings = viewState.current

        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                // Top bar with back and save buttons
                TopAppBar(
                    backgroundColor = AppTheme.colors.surface,
                    navigationIcon = {
                        painterIconButton(
                            painterResource(CardConstants.backIcon),
                            { navigator.goBack() },
                            "Back"
                        )    
                    },
                    actions = {
                        if (viewState.isSavable) {
                            // Only shown while isSavable is true; otherwise the actions slot stays
                            // empty.
                            painterIconButton(
                                painterResource(CardConstants.saveIcon),
                                { navigate(WifiIntent.Save) },
                                "Save"
                            )
                        }
                    },
                    title = { Text(text = "") }
                )
            },
            content = { scaffoldPadding ->
                Box(
                    modifier = Modifier
                        .padding(scaffoldPadding)
                ) {
                    // Loading can arrive without settings, so the form is skipped while the when
                    // block below still picks the overlay.
                    if (settings != null) {
                        settingsContent(
                            model = settings,
                            scrollState = scrollState,
                            onChannel24ListSelected = {
                                navigator.showListDialog(
                                    settings.channel24List.map { it.channelText }.toTypedArray(),
                                    settings.channel24.index,
                                    settings.channel24ListID
                                )
                            },
                            onChannel5ListSelected = {
                                navigator.showListDialog(
                                    settings.channel5List.map { it.channelText }.toTypedArray(),
                                    settings.channel5.index,
                                    settings.channel5ListID
                                )
                            },
                            onWifiToggled = { enabled ->
                                // Turning wifi off has to be confirmed first
                                if (!enabled) {
                                    // The second lambda does nothing, so cancelling sends no
                                    // intent and the switch keeps the value held in viewState.
                                    navigator.showConfirmDialog(
                                        { navigate(WifiIntent.ToggleWifi(false)) },
                                        {}
                                    )
                                } else {
                                    // Turning wifi on needs no confirmation and is sent at once.
                                    navigate(WifiIntent.ToggleWifi(true))
                                }
                            },
                            onBandSteeringToggled = { enabled ->
                                navigate(
                                    WifiIntent
                                        .UpdateBandSteering(
                                            enabled = enabled
                                        )
                                )
                            },
                            onPptpAlgToggled = { enabled ->
                                navigate(
                                    WifiIntent
                                        .UpdatePptpAlg(
                                            enabled = enabled
                                        )
                                )
                            },
                            onSipAlgToggled = { enabled ->
                                navigate(
                                    WifiIntent
                                        .UpdateSipAlg(
                                            enabled = enabled
                                        )
                                )
                            },
                            onDfsToggled = { enabled ->
                                navigate(
                                    WifiIntent
                                        .UpdateDfs(
                                            enabled = enabled
                                        )
                                )
                            },
                            onTryDfsToggled = { enabled ->
                                navigate(
                                    WifiIntent
                                        .UpdateTryDfs(
                                            enabled = enabled
                                        )
                                )
                            },
                            onWifi6Toggled = { enabled ->
                                navigate(
                                    WifiIntent
                                        .UpdateWifi6(
                                            enabled = enabled
                                        )
                                )
                            },
                            onSecurityModeChanged = { mode ->
                                navigate(
                                    WifiIntent
                                        .UpdateSecurityMode(
                                            securityMode = mode
                                        )
                                )
                            }
                        )
                    }
                    // Any other state adds no overlay and leaves only the form.
                    when(viewState) {
                        is ViewState.Loading -> {
                            ShowBody()
                        }
                        is ViewState.Saving -> {
                            ShowEnterEffect()
                        }
                        is ViewState.TogglingWifi -> {
                            ShowExitEffect()
                        }
                        else -> {}
                    }
                }
            }
        )

        // Notification pop-up
        val notification = viewState.notification
        // Keyed on notification, so a new value cancels a snackbar that is still waiting and
        // starts again with the new message.
        LaunchedEffect(notification) {
            notification
                ?.let {
                    // showSnackbar suspends until the snackbar goes away and returns a non-null
                    // result, so the elvis branch runs only when notification is null; it then
                    // dismisses any snackbar still on screen.
                    scaffoldState
                        .snackbarHostState
                        .showSnackbar(
                            it.message
                        )
                } ?: scaffoldState
                    .snackbarHostState
                    .currentSnackbarData
                    ?.dismiss()
        }
    }

    // The type selects the intent, and key and value are passed through unchanged. For example,
    // key 1 with value "6" and type ArrayRes.router_port_values becomes UpdateChannel24(index = 1,
    // value = "6").
    override fun onItemSelected(key: Int, value: String, type: Int) {
        when (type) {
            // A selection whose type is ArrayRes.router_port_values is treated as a 2.4 channel
            // change.
            ArrayRes.router_port_values -> WifiIntent.UpdateChannel24(
                index = key,
                value = value
            )
            // A selection whose type is ArrayRes.router_mtu_values is treated as a 5 channel
            // change.
            ArrayRes.router_mtu_values -> WifiIntent.UpdateChannel5(
                index = key,
                value = value
            )
            else -> null
        }?.let { navigate(it) }
    }
}
