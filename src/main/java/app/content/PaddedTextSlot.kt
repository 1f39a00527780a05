/*
 * Draws a centered, localized caption styled from the app theme.
 */
package app.content

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res.StringRes
import theme.AppTheme
import starry.theme.ButtonColorDefaults

object PaddedTextSlot {

    @Composable
    fun renderPaddedText() {
        Text(
            text = stringResource(StringRes.captionText),
            modifier = Modifier.padding(top = 24.dp),
            color = ButtonColorDefaults.iconColorOf(AppTheme.colors),
            style = AppTheme.typography.captionStyle,
            textAlign = TextAlign.Center
        )
    }
}
