/*
 * Renders Wi-Fi settings as a column with a card for the primary network, a divider, and a second
 * card when the model holds a guest network. drawNetworkSettings hands every caller callback down
 * to drawNetworkCard. Each card feeds its SSID, password and enabled flag into wifiPasswordDialog
 * and adds one checkbox row per enabled radio band. Cards keep remembered local state for the
 * password, enabled flag and band checks, and update it before forwarding each change to the
 * caller, so edits show at once without waiting for a new model.
 */
package app.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.cell.CheckboxRowContent
import app.model3.WiFiRadioBandSettingsUIModel as RadioBand
import app.model3.WiFiNetworkSettingsUIModel
import app.model3.WiFiSettingsModel as WifiDisplay
import starry.theme.StarryTheme as AppTheme

/**
 * Every callback receives the network model it applies to, so one set of handlers serves both the
 * primary and the guest card.
 */
@Composable
fun drawNetworkSettings(
    modifier: Modifier,
    model: WifiDisplay,
    onToggleNetwork: (WiFiNetworkSettingsUIModel, Boolean) -> Unit,
    onSsidChange: (WiFiNetworkSettingsUIModel, TextFieldValue) -> Unit,
    onPasswordChange: (WiFiNetworkSettingsUIModel, TextFieldValue) -> Unit,
    onGenerateSsid: (WiFiNetworkSettingsUIModel) -> Unit,
    onGeneratePassword: (WiFiNetworkSettingsUIModel) -> Unit,
    onToggleRadioBand: (WiFiNetworkSettingsUIModel, RadioBand, Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on nothing, so the primary SSID field keeps its own text across recompositions; a
        // later change to model.primaryNetwork.ssid is not picked up unless the caller restarts this
        // composable.
        val primaryNetworkSsid = remember {
            mutableStateOf(
                TextFieldValue(
                    model.primaryNetwork.ssid ?: ""
                )
            )
        }
        // The SSID callback is wrapped so the typed text is stored in primaryNetworkSsid first and
        // then forwarded, keeping the field current without a model round trip.
        drawNetworkCard(
            model.primaryNetwork,
            primaryNetworkSsid.value,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            onToggleNetwork,
            { wiFiNetworkSettingsUIModel: WiFiNetworkSettingsUIModel, textFieldValue: TextFieldValue ->
                primaryNetworkSsid.value = textFieldValue
                onSsidChange(wiFiNetworkSettingsUIModel, textFieldValue)
            },
            onPasswordChange,
            onGenerateSsid,
            onGeneratePassword,
            onToggleRadioBand
        )
        Divider()
        model.guestNetwork?.let { guestNetwork ->
            val guestTextFieldValue = TextFieldValue(guestNetwork.ssid ?: "")
            drawNetworkCard(
                guestNetwork,
                guestTextFieldValue,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                onToggleNetwork,
                onSsidChange,
                onPasswordChange,
                onGenerateSsid,
                onGeneratePassword,
                onToggleRadioBand

            )
        }
    }
}

@Composable
private fun drawNetworkCard(
    model: WiFiNetworkSettingsUIModel,
    ssidTextFieldValue: TextFieldValue,
    modifier: Modifier = Modifier,
    onToggleNetwork: (WiFiNetworkSettingsUIModel, Boolean) -> Unit,
    onSsidChange: (WiFiNetworkSettingsUIModel, TextFieldValue) -> Unit,
    onPasswordChange: (WiFiNetworkSettingsUIModel, TextFieldValue) -> Unit,
    onGenerateSsid: (WiFiNetworkSettingsUIModel) -> Unit,
    onGeneratePassword: (WiFiNetworkSettingsUIModel) -> Unit,
    onToggleRadioBand: (WiFiNetworkSettingsUIModel, RadioBand, Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Remembered without keys, so both hold only the model's initial values; later changes to
        // model.isEnabled or model.password are not picked up while this card stays composed.
        var isNetworkEnabled = remember { mutableStateOf(model.isEnabled) }
        var passwordTextFieldValue = remember { mutableStateOf(TextFieldValue(model.password ?: "")) }


        // Each optional callback is null when its flag is off. isSsidEditable gates SSID edits and
        // SSID generation on focus, isPasswordEditable gates password edits and generation, and
        // isToggable gates toggling. errorText shows ssidError, and passwordError only when
        // ssidError is null.
        wifiPasswordDialog(
            title = model.title,
            suffix = model.suffix,
            label = model.description,
            ssid = ssidTextFieldValue,
            onSsidChange = if (model.isSsidEditable) {
                { ssidTextFieldValue ->
                    onSsidChange(model, ssidTextFieldValue)

                }
            } else null,
            password = passwordTextFieldValue.value,
            onPasswordChange = if (model.isPasswordEditable) {
                { value: TextFieldValue ->
                    passwordTextFieldValue.value = value
                    onPasswordChange(model, value)
                }
            } else null,
            onFocus = if (model.isSsidEditable) {
                { onGenerateSsid(model) }
            } else null,
            onStartClick = if (model.isPasswordEditable) {
                { onGeneratePassword(model) }
            } else null,
            errorText = model.ssidError ?: model.passwordError,
            showPassword = isNetworkEnabled.value,
            onVisibilityChange = if (model.isToggable) {
                {
                    // showPassword reads isNetworkEnabled, so setting it before calling
                    // onToggleNetwork updates the dialog in the same frame.
                    isNetworkEnabled.value = it
                    onToggleNetwork(model, it)
                }
            } else null,
        )
        // The check states are remembered by position in this loop, not by band. If the list from
        // getEnabledRadioBands goes from [A, B] to [B], row B takes the state remembered for A.
        model.getEnabledRadioBands().forEach { radioBand ->
            val isRadioBandEnabled = remember { mutableStateOf(radioBand.isEnabled) }
            // A check change updates the local state, then reports the network, the band and the
            // new value.
            CheckboxRowContent(
                modifier = Modifier.padding(top = 16.dp),
                title = radioBand.title,
                subtitle = radioBand.description,
                checked = isRadioBandEnabled.value,
                onCheckChange = {
                    isRadioBandEnabled.value = it
                    onToggleRadioBand(model, radioBand, it)
                },
                titleColor = AppTheme.colors.textPrimary
            )
        }
    }
}
