/*
 * Holds two fixed composable lambdas: a text label read from a string resource, and a progress
 * indicator for use inside an animated visibility block.
 */
package app.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.res.StringRes
import starry.theme.StarryTheme as AppTheme

object ComposableSingletons3 {

    /**
     * The label text is resolved from StringRes.cellLabel each time this composes.
     */
    val previewContent: @Composable () -> Unit = {
        Text(stringResource(StringRes.cellLabel))
    }

    // Progress indicator shown as the content of an animated visibility block
    val animatedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(Modifier.fillMaxWidth(), Alignment.Center) {
            // The Box would center its content, but this modifier pins the indicator to the bottom
            // center of the full-width box.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.BottomCenter),
                color = AppTheme.colors.textTertiary
            )
        }
    }
}
