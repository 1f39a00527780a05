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
import app.cell.IconComposables
import app.content.WifiSettingsScreen
import app.dialog.ListDialogFragment
import app.intent.NavigationHandler
import app.intent2.navigate
import app.presenter.WirelessSettingsPresenter
import app.res.CardConstants
import app.res.ListDialogTypes
import app.theme.AppTheme
import app.util.nonNegativeOrNull
import javax.inject.Inject

class WirelessSettingsFragment 
    : BaseFragment<WifiIntent, ViewState, WifiResult>(), ListDialogFragment.SelectionListener {

    @Inject protected override lateinit var navigator: NavigationHandler
    
    @Inject override lateinit var viewModel: WirelessSettingsPresenter

    override val screenName = "WirelessSettings"
    
    companion object {
        fun create(): WirelessSettingsFragment {
            return WirelessSettingsFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requests fresh settings every time the view is created, including after a configuration
        // change.
        navigate(WifiIntent.Refresh)
    }

    @Composable
    private fun ShowBody() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            CircularProgressIndicator()
        }
    }

    @Composable
    private fun ShowEnterEffect() {
        // Keyed on Unit, so the progress is shown once when the Saving branch enters composition
        // and hidden when it leaves, not on every recomposition. Showing and hiding must stay
        // paired here; a show without its onDispose would leave the progress up after saving ends.
        DisposableEffect(Unit) {
            navigator.showSavingProgress()
    
            onDispose { navigator.hideSavingProgress() }
        }
    }

    @Composable
    private fun ShowExitEffect() {
        // Same pairing as the saving effect: the wifi toggle progress stays up only while the
        // TogglingWifi branch is composed.
        DisposableEffect(Unit) {
            navigator.showWifiToggleProgress()
    
            onDispose { navigator.hideWifiToggleProgress() }
        }
    }

    @Composable
    override fun drawScreen() {
        val viewState = collectViewState().value

        // Nothing is drawn until the presenter has emitted a first state.
        if (viewState == null) return

        // Scaffold state 
        val scaffoldState = rememberScaffoldState()

        val scrollState = rememberScrollState()

        val settings = viewState.settings

        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                // Top bar with back and save buttons
                TopAppBar(
                    backgroundColor = AppTheme.colors.topAppBarBackground,
                    navigationIcon = {
                        IconComposables.painterIconButton(
                            painterResource(CardConstants.backIcon),
                            { navigator.navigateBack() },
                            "Back"
                        )    
                    },
                    actions = {
                        if (viewState.showSaveIcon) {
                            // The save action appears only when the view state asks for it.
                            IconComposables.painterIconButton(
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
                    // The settings screen is drawn under the state overlays, so during loading,
                    // saving or toggling the last known settings stay visible and the spinner or
                    // progress sits on top.
                    if (settings != null) {
                        WifiSettingsScreen(
                            settings = settings,
                            scrollState = scrollState,
                            onChannel24Click = {
                                navigator.showListDialog(
                                    settings.channels24.toTypedArray(),
                                    settings.channels24.indexOf(settings.selectedChannel24.value).nonNegativeOrNull(),
                                    settings.channel24DialogType
                                )
                            },
                            onChannel5Click = {
                                navigator.showListDialog(
                                    settings.channels5.toTypedArray(),
                                    settings.channels5.indexOf(settings.selectedChannel5.value).nonNegativeOrNull(),
                                    settings.channel5DialogType
                                )
                            },
                            onWifiToggle = { enabled ->
                                // Turning wifi off has to be confirmed first
                                if (!enabled) {
                                    // Only the confirm callback sends the intent; the empty cancel
                                    // callback leaves the state unchanged, so the switch stays as
                                    // the view state says.
                                    navigator.showWifiDisableConfirmation(
                                        { navigate(WifiIntent.ToggleWifi(false)) },
                                        {}
                                    )
                                } else {
                                    // Turning wifi on needs no confirmation and is sent at once.
                                    navigate(WifiIntent.ToggleWifi(true))
                                }
                            },
                            onBandSteeringToggle = { enabled ->
                                navigate(
                                    WifiIntent
                                        .UpdateBandSteering(
                                            enabled = enabled
                                        )
                                )
                            },
                            onPptpAlgToggle = { enabled ->
                                navigate(
                                    WifiIntent
                                        .UpdatePptpAlg(
                                            enabled = enabled
                                        )
                                )
                            },
                            onSipAlgToggle = { enabled ->
                                navigate(
                                    WifiIntent
                                        .UpdateSipAlg(
                                            enabled = enabled
                                        )
                                )
                            },
                            onDfsToggle = { enabled ->
                                navigate(
                                    WifiIntent
                                        .UpdateDfs(
                                            enabled = enabled
                                        )
                                )
                            },
                            onTryDfsToggle = { enabled ->
                                navigate(
                                    WifiIntent
                                        .UpdateTryDfs(
                                            enabled = enabled
                                        )
                                )
                            },
                            onWifi6Toggle = { enabled ->
                                navigate(
                                    WifiIntent
                                        .UpdateWifi6(
                                            enabled = enabled
                                        )
                                )
                            },
                            onSecurityModeChange = { mode ->
                                navigate(
                                    WifiIntent
                                        .UpdateSecurityMode(
                                            mode = mode
                                        )
                                )
                            }
                        )
                    }
                    // Only these three states add an overlay; every other state shows just the
                    // settings.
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
        // Keyed on the notification itself, so each new notification restarts the effect and any
        // snackbar still suspended in showSnackbar is cancelled. A null notification dismisses
        // whatever snackbar is on screen, so clearing the notification in state also clears it
        // from view.
        LaunchedEffect(notification) {
            notification
                ?.let {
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

    // The type is the dialog type passed to showListDialog for each channel list, which routes the
    // choice back to the right band. An unknown type maps to null and nothing is sent.
    override fun onItemSelected(key: Int, value: String, type: Int) {
        when (type) {
            ListDialogTypes.channel24 -> WifiIntent.UpdateChannel24(
                key = key,
                value = value
            )
            ListDialogTypes.channel5 -> WifiIntent.UpdateChannel5(
                key = key,
                value = value
            )
            else -> null
        }?.let { navigate(it) }
    }
}
