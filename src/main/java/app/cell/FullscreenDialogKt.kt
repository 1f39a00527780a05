/*
 * Shows caller content in a modal dialog inside a rounded, elevated surface whose size stays
 * between default minimums and fixed maximums. The properties and dismiss callback go to the
 * dialog window, while the caller's modifier reaches only the surface.
 */
package app.cell

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun FullscreenDialog(
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(),
    minWidth: Dp = 150.dp,
    minHeight: Dp = 100.dp,
    maxWidth: Dp = 600.dp,
    maxHeight: Dp = 600.dp,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    Dialog(
        properties = properties,
        onDismissRequest = onDismissRequest
    ) {
        // The caller's modifier is chained after the size bounds, so its own size requests are
        // clamped by them. With the defaults, width(800.dp) ends up 600dp wide.
        val modifier1 =
            Modifier.defaultMinSize(minWidth, minHeight).sizeIn(maxWidth = maxWidth, maxHeight = maxHeight)
                .then(modifier)

        Surface(
            modifier = modifier1,
            shape = RoundedCornerShape(10.dp),
            tonalElevation = 8.dp,
            shadowElevation = 8.dp,
            content = content
        )
    }
}
