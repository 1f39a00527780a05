/*
 * Builds the wireless settings screen as one scrolling Compose column from a settings model. Each
 * section reads fields of the model and reports every user change through a callback, so the
 * caller must update the model before a new value appears on screen. Nullable model fields decide
 * which rows are shown, and headers and dividers are shown or hidden to match them. The only state
 * kept here is whether the security mode dropdown is open, and securityModeLabel turns each mode
 * into the text used in both the status rows and the menu.
 */
package app.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.cell.CheckboxRowContent
import app.model3.WirelessSettingsModel as Settings
import app.res.StringRes
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import starry.theme.StarryTheme as AppTheme

/**
 * Maps each security mode to its string resource; the when is the return value, so it must cover
 * every enum constant, and a new constant will not compile until it gets a string here.
 */
@Composable
private fun securityModeText(mode: RouterSettings.SecurityMode): String {
    return when (mode) {
        RouterSettings.SecurityMode.NONE -> stringResource(StringRes.securityNone)
        RouterSettings.SecurityMode.WPA2_PERSONAL -> stringResource(StringRes.securityWpa2Personal)
        RouterSettings.SecurityMode.WPA3_PERSONAL -> stringResource(StringRes.securityWpa3Personal)
        RouterSettings.SecurityMode.WPA3_PERSONAL_TRANSITION -> stringResource(StringRes.securityWpa3PersonalTransition)
        RouterSettings.SecurityMode.ENHANCED_OPEN -> stringResource(StringRes.securityEnhancedOpen)
    }
}

/**
 * Public entry point to the private mapping, used below for the current-mode rows and for every
 * dropdown item.
 */
@Composable
fun securityModeLabel(mode: RouterSettings.SecurityMode): String {
    return securityModeText(mode)
}

/**
 * The opt-in is required because Material's ListItem is marked experimental; callers pass a scroll
 * state they own, so the scroll position is kept by them rather than by this function.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun settingsContent(
    model: Settings,
    scrollState: ScrollState,
    onChannel24ListSelected: () -> Unit,
    onChannel5ListSelected: () -> Unit,
    onDfsToggled: (Boolean) -> Unit,
    onTryDfsToggled: (Boolean) -> Unit,
    onWifi6Toggled: (Boolean) -> Unit,
    onWifiToggled: (Boolean) -> Unit,
    onBandSteeringToggled: (Boolean) -> Unit,
    onSipAlgToggled: (Boolean) -> Unit,
    onPptpAlgToggled: (Boolean) -> Unit,
    onSecurityModeChanged: (RouterSettings.SecurityMode) -> Unit,
    ) {
    // Sections appear in a fixed order: 2.4 GHz channel, 5 GHz channel with DFS options, Wi-Fi 6,
    // Wi-Fi and band steering, ALG, then security mode.
    Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource(StringRes.channel24),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.h6,
        )
        // clickable is applied before padding, so the padded area is part of the touch target; the
        // trailing text shows the channel text already prepared in the model.
        ListItem(
            modifier = Modifier.clickable { onChannel24ListSelected() }.padding(16.dp),
            text = { Text(stringResource(StringRes.channelListTitle)) },
            trailing = { Text(model.channel24.channelText) }
        )
        Divider(Modifier.padding(top = 24.dp))
        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource(StringRes.channel5),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.h6,
        )
        ListItem(
            modifier = Modifier.clickable { onChannel5ListSelected() }.padding(16.dp),
            text = { Text(stringResource(StringRes.channelListTitle)) },
            trailing = { Text(model.channel5.channelText) }
        )
        // A null value means the router does not offer this option, so the checkbox is left out
        // entirely rather than shown unchecked.
        model.isDfsEnabled?.let { checked ->
            CheckboxRowContent(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                title = stringResource(StringRes.dfs),
                checked = checked,
                onCheckChange = onDfsToggled
            )
        }
        model.isTryDfsFirstEnabled?.let { checked ->
            CheckboxRowContent(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                title = stringResource(StringRes.tryDfs),
                checked = checked,
                onCheckChange = onTryDfsToggled
            )
        }
        // The shared DFS caption is shown if at least one of the two DFS checkboxes is present,
        // and it is hidden when both are null.
        if (model.isDfsEnabled != null || model.isTryDfsFirstEnabled != null) {
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(StringRes.dfsDescription),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
        }
        Divider(Modifier.padding(top = 32.dp))
        // The header, checkbox and caption of the Wi-Fi 6 section are all inside this let, so a
        // null value removes the whole section.
        model.isWiFi6Enabled?.let { checked ->
            Text(
                modifier = Modifier.padding(16.dp),
                text = stringResource(StringRes.wifi6),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.h6,
            )
            CheckboxRowContent(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                title = stringResource(StringRes.wifi6Toggle),
                checked = checked,
                onCheckChange = onWifi6Toggled
            )
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(StringRes.wifi6Description),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
            // This divider uses the same condition as the next header, so a divider appears only
            // when another section follows it.
            if (model.isWifiTogglable || model.isBandSteeringEnabled != null) Divider(Modifier.padding(top = 32.dp))
        }
        // One shared header covers both the Wi-Fi toggle and band steering, so it is shown if
        // either one is available.
        if (model.isWifiTogglable || model.isBandSteeringEnabled != null) {
            Text(
                modifier = Modifier.padding(16.dp),
                text = stringResource(StringRes.wifiSecurity),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.h6,
            )
        }
        if (model.isWifiTogglable) {
            CheckboxRowContent(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                title = stringResource(StringRes.wifiToggle),
                checked = model.isWifiEnabled,
                onCheckChange = onWifiToggled
            )
            // The radio description comes from the model as text that is ready to show, and its
            // bottom padding separates it from the band steering row below.
            Text(
                modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 32.dp),
                text = model.radioDescription,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
        }
        model.isBandSteeringEnabled?.let { checked ->
            CheckboxRowContent(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                title = stringResource(StringRes.bandSteering),
                checked = checked,
                onCheckChange = onBandSteeringToggled
            )
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(StringRes.bandSteeringDescription),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
        }
        // The ALG divider, header and caption are shown together when at least one of the SIP or
        // PPTP values is present.
        if (model.isSipAlgEnabled != null || model.isPptpAlgEnabled != null) {
            Divider(Modifier.padding(top = 24.dp))
            Text(
                modifier = Modifier.padding(16.dp),
                text = stringResource(StringRes.alg),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.h6,
            )
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(StringRes.algDescription),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
        }
        model.isSipAlgEnabled?.let { checked ->
            CheckboxRowContent(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                title = stringResource(StringRes.sipAlg),
                checked = checked,
                onCheckChange = onSipAlgToggled
            )
        }
        model.isPptpAlgEnabled?.let { checked ->
            CheckboxRowContent(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                title = stringResource(StringRes.pptpAlg),
                checked = checked,
                onCheckChange = onPptpAlgToggled
            )
        }
        // The whole security mode block, including the dropdown and its remembered state, exists
        // only while the model reports that the mode can be configured.
        if (model.isSecurityModeConfigurable) {
            Divider(Modifier.padding(top = 24.dp))
            Text(
                modifier = Modifier.padding(16.dp),
                text = stringResource(StringRes.securityMode),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.h6,
            )
            // The remember call sits inside the if block, so when the block leaves the composition
            // and later returns, the menu starts closed again.
            val isDropDownMenuExpanded = remember { mutableStateOf(false) }
            // Modes are listed separately unless every band that has a mode has the 2.4 GHz one
            if (listOfNotNull(model.securityMode5GHz, model.securityModeGuest).all { it == model.securityMode24GHz }) {
                // Example: 2.4 GHz WPA2, 5 GHz WPA2 and guest null give the list [WPA2], and every
                // entry matches, so one WPA2 row is shown. If all three are null, the list is
                // empty, all returns true, and the row shows the "not set" text.
                ListItem(
                    trailing = {
                        Text(
                            text = model.securityMode24GHz?.let { securityModeLabel(it) }
                                ?: stringResource(StringRes.securityModeNotSet),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption,
                        )
                    },
                    text = { Text(stringResource(StringRes.securityModeTitle)) }
                )
            } else {
                // Example: 2.4 GHz WPA2 with 5 GHz WPA3 gives a separate row for each band. If 2.4
                // GHz is null but 5 GHz is set, the list is not empty and does not match, so the
                // 2.4 GHz row is skipped here.
                model.securityMode24GHz?.let { mode ->
                    ListItem(
                        trailing = {
                            Text(
                                text = securityModeLabel(mode),
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.caption,
                            )
                        },
                        text = { Text(stringResource(StringRes.securityModeCurrentTitle)) }
                    )
                }
                model.securityMode5GHz?.let { mode ->
                    ListItem(
                        trailing = {
                            Text(
                                text = securityModeLabel(mode),
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.caption,
                            )
                        },
                        text = { Text(stringResource(StringRes.securityModeBand1Title)) }
                    )
                }
                model.securityModeGuest?.let { mode ->
                    ListItem(
                        trailing = {
                            Text(
                                text = securityModeLabel(mode),
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.caption,
                            )
                        },
                        text = { Text(stringResource(StringRes.securityModeBand2Title)) }
                    )
                }
            }
            // The box is the dropdown's anchor, and tapping anywhere across its full width flips
            // the menu's open flag.
            Box(
                Modifier.fillMaxWidth()
                    .clickable { isDropDownMenuExpanded.value = !isDropDownMenuExpanded.value }
                    .padding(bottom = 16.dp)
            ) {
                // The label uses the accent colour to mark it as the control that opens the menu,
                // while the current mode is shown in the rows above.
                Text(
                    text = stringResource(StringRes.securityModeLabel),
                    modifier = Modifier.padding(16.dp),
                    color = AppTheme.colors.accentPrimary,
                    style = AppTheme.typography.body1,
                )
                // Dismissal flips the flag instead of setting it to false, and the menu can only
                // be dismissed while it is open, so the flip closes it; the 16 dp offset lines the
                // menu up with the label's padding.
                DropdownMenu(
                    expanded = isDropDownMenuExpanded.value,
                    onDismissRequest = { isDropDownMenuExpanded.value = !isDropDownMenuExpanded.value },
                    offset = DpOffset(16.dp, 0.dp),
                ) {
                    // Items follow the order of model.securityModeOptions. An empty list opens an empty
                    // menu, and duplicate entries show as duplicate rows.
                    model.securityModeOptions.forEach { mode ->
                        DropdownMenuItem(
                            onClick = {
                                onSecurityModeChanged(mode)
                                isDropDownMenuExpanded.value = !isDropDownMenuExpanded.value
                            }
                        ) {
                            // Each item shows the same label that is used for the current mode,
                            // and a click passes that mode to the callback before the menu closes.
                            Text(securityModeLabel(mode))
                        }
                    }
                }
            }
        }
    }
}
