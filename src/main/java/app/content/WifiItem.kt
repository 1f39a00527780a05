/*
 * Lays out one network's details from top to bottom: the title, the optional label, the name field
 * and the optional password field through WifiField, then an action row. Each optional part is
 * skipped when its value is null.
 */
package app.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.R
import app.res.StringRes
import starry.theme.StarryTheme

/**
 * One Wi-Fi band of the home networks list: its title, optional label, network name and password.
 * The QR code and share actions are shown only when their callback is given.
 */
@Composable
fun WifiItem(
    modifier: Modifier = Modifier,
    title: String,
    label: String?,
    ssid: String,
    password: String?,
    onShowQrCode: (() -> Unit)?,
    onShare: (() -> Unit)?,
) {
    Column(modifier = modifier) {
        Text(text = title, style = StarryTheme.typography.h6, color = StarryTheme.colors.textPrimary)
        label?.let {
            Text(text = it, style = StarryTheme.typography.body2, color = StarryTheme.colors.textSecondary)
        }
        WifiField(StringRes.ssidLabel, ssid, top = 16)
        // A band without a password shows no password row.
        password?.let { WifiField(StringRes.passwordLabel, it, top = 8) }
        // The row is added only when at least one action exists, so a band without actions gets no
        // empty 8 dp gap.
        if (onShowQrCode != null || onShare != null) {
            Row(modifier = Modifier.padding(top = 8.dp)) {
                onShowQrCode?.let { TextButton(onClick = it) { Text(text = stringResource(R.string.wifi_show_qr_code)) } }
                onShare?.let { TextButton(onClick = it) { Text(text = stringResource(R.string.wifi_share_button)) } }
            }
        }
    }
}

/** One labelled value of a network (its name or password), [top] dp below what comes before. */
@Composable
internal fun WifiField(labelRes: Int, value: String, top: Int) {
    // The label goes above the value, and top pads only the label: 16 for the network name and 8
    // for the password.
    Text(
        modifier = Modifier.padding(top = top.dp),
        text = stringResource(labelRes),
        style = StarryTheme.typography.caption,
        color = StarryTheme.colors.textSecondary
    )
    // The value has no padding, so it sits directly under its label.
    Text(text = value, style = StarryTheme.typography.body1, color = StarryTheme.colors.textPrimary)
}
