/*
 * Lays out a centred empty-state column: a message, and below it a text button with a plus icon.
 * The button calls back to the host, which decides how a device is added.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.StringRes

/**
 * Shown when the device list is empty; the button asks to add a device.
 */
@Composable
fun NoDevicesView(modifier: Modifier = Modifier, onAddDevice: () -> Unit) {
    // The caller's modifier comes first so that its size or placement applies, and the 24 dp of
    // padding then goes inside it.
    Column(
        modifier.padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(StringRes.restriction_no_devices))
        TextButton(onClick = onAddDevice) {
            // The icon is decorative, so the button's text label gives its accessible name.
            Icon(Icons.Filled.Add, contentDescription = null)
            Text(stringResource(StringRes.deviceLabel))
        }
    }
}
