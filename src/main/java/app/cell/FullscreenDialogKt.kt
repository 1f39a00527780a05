package app.cell

import androidx.compose.foundation.layout.a0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.d_2
import e0.g_2
import m0.b0_2
import o2.i_2

@Composable
fun FullscreenDialog(
    modifier: d_2 = d_2.a_5,
    properties: androidx.compose.ui.window.g_2 = androidx.compose.ui.window.g_2(),
    minWidth: Float = i_2.t(150f),
    minHeight: Float = i_2.t(100f),
    maxWidth: Float = i_2.t(600f),
    maxHeight: Float = i_2.t(600f),
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    androidx.compose.ui.window.a_2.a(
        properties = properties,
        onDismissRequest = onDismissRequest
    ) {
        // The minimum size is applied first, then the maximum, then the caller's modifier, so the
        // caller cannot lift the 600 by 600 cap set here.
        val modifier1 =
            a0_2.t(a0_2.a(d_2.a_5, minWidth, minHeight), maxWidth = maxWidth, maxHeight = maxHeight)
                .d(modifier)

        // Dialog content sits on a surface with 10-unit rounded corners and elevation 8.
        b0_2.a(
            modifier = modifier1,
            shape = g_2.c(i_2.t(10f)),
            tonalElevation = i_2.t(8f),
            shadowElevation = i_2.t(8f),
            content = content
        )
    }
}
