package app.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appointmentstate.DevicesResult
import app.appointmentstate.DevicesView
import app.appointmentstate.PassiveAction
import app.components.NoDevicesView
import app.content.OrbListItem
import app.view.CountView
import app.intent2.navigate as dispatch
import app.navigation.DevicesNavigator
import app.presenter.DeviceListViewModel
import app.res.StringRes
import starry.theme.StarryTheme as Theme
import app.ui.refresh.Refresh
import app.ui.refresh.rememberRefreshState

/**
 * Shows the devices from the current view state in a pull-to-refresh container, split into an
 * online group and an offline group, or shows an empty view that leads to adding a device.
 */
class DeviceListScreen :
    BaseFragment<PassiveAction, DevicesView, DevicesResult>(),
    CountView
{
    companion object {
        /**
         * Takes no arguments and returns a new instance on each call.
         */
        fun create(): DeviceListScreen = DeviceListScreen()
    }

    // Only the click handlers below read this, so it must be assigned before the user taps a row
    // or the empty view; reading an unassigned lateinit throws
    // UninitializedPropertyAccessException.
    lateinit var navigator: DevicesNavigator

    // Narrows the base class's property to the concrete view model type; as a lateinit, reading it
    // before assignment throws.
    override lateinit var viewModel: DeviceListViewModel

    override val screenName: String = "DeviceList"

    override fun getCount(): Int = StringRes.devices_label

    /** Asks for the device list again, as pull-to-refresh does. */
    fun refreshContent() = dispatch(PassiveAction.NoOpAction)

    @Composable
    override fun ScreenContent() {
        LaunchedEffect(Unit) {
            // The key Unit never changes, so this runs once when the content enters composition
            // and sends the same action as pull-to-refresh and refreshContent.
            dispatch(PassiveAction.NoOpAction)
        }

        // The state may be null until a first state arrives, which is why it is read with safe
        // calls and compared to null below.
        val viewState by rememberThemeState()

        // Falling back to an empty list keeps the filters and emptiness checks working before any
        // state exists.
        val devices = viewState?.devices ?: emptyList()

        // Each device lands in exactly one of the two groups, and each group keeps the source
        // order: online A, offline B and online C give [A, C] here and [B] below.
        val onlineDevices = devices.filter { it.isOnline }

        val offlineDevices = devices.filter { !it.isOnline }

        // The refresh indicator follows the loading state only, so it shows while
        // DevicesView.Loading is current and hides on any other state or on null.
        val refreshState = rememberRefreshState(viewState is DevicesView.Loading)

        Refresh(
            refreshState,
            onRefresh = { dispatch(PassiveAction.NoOpAction) },
            modifier = Modifier.fillMaxSize(),
        ) {
            // Shown once a state has arrived but the device list is empty
            AnimatedVisibility(
                visible = viewState != null && devices.isEmpty(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // NoDevicesView receives a lambda that opens the add-device flow through
                // navigator.
                NoDevicesView(Modifier.fillMaxSize()) {
                    navigator.openAddDevice()
                }
            }

            // This shows only when the list has at least one device, so it never shows together
            // with the empty view; with a null state and no devices, neither is shown.
            AnimatedVisibility(
                visible = devices.isNotEmpty(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                LazyColumn {
                    // Online devices
                    if (onlineDevices.isNotEmpty()) {
                        // The header is emitted only for a non-empty group, so "Online (0)" never
                        // appears.
                        item {
                            Text(
                                text = "Online (${onlineDevices.size})",
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 24.dp, bottom = 8.dp),
                                style = Theme.typography.overline,
                                color = Theme.colors.textSecondary,
                            )
                        }

                        // Both groups share one LazyColumn, so cloudEntityId values must be unique
                        // across all devices, because Compose rejects duplicate keys.
                        items(onlineDevices, key = { it.cloudEntityId }) { device ->
                            OrbListItem(
                                Modifier.fillMaxWidth().clickable {
                                    // Every device in this group passes the filter, so isOnline is
                                    // always true here.
                                    navigator.openDevice(device.cloudEntityId, device.mac, device.isOnline)
                                },
                                device.name,
                                device.deviceStatusText,
                                device.wifiIcon,
                                device.deviceOrb,
                            )
                        }
                    }

                    // Offline devices
                    if (offlineDevices.isNotEmpty()) {
                        item {
                            Text(
                                text = "Offline (${offlineDevices.size})",
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 24.dp, bottom = 8.dp),
                                style = Theme.typography.overline,
                                color = Theme.colors.textSecondary,
                            )
                        }

                        items(offlineDevices, key = { it.cloudEntityId }) { device ->
                            OrbListItem(
                                Modifier.fillMaxWidth().clickable {
                                    // Every device in this group fails the online filter, so
                                    // isOnline is always false here.
                                    navigator.openDevice(device.cloudEntityId, device.mac, device.isOnline)
                                },
                                device.name,
                                device.deviceStatusText,
                                device.wifiIcon,
                                device.deviceOrb,
                            )
                        }
                    }
                }
            }
        }
    }
}
