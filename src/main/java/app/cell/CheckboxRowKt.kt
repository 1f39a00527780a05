/*
 * Lays out a settings-style cell as a column: a row holding the title and an optional trailing
 * checkbox, then an optional subtitle below it. The checkbox is controlled: it shows the caller's
 * checked value and reports taps through onCheckChange, so the caller must update checked for the
 * box to change. Only the checkbox reacts to input; the title and subtitle are plain text.
 */
package app.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import starry.theme.StarryTheme as AppTheme

@Composable
fun CheckboxRowContent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    onCheckChange: (Boolean) -> Unit,
    enabled: Boolean = true,
    showCheckbox: Boolean = true,
    titleStyle: TextStyle = AppTheme.typography.body1,
    titleColor: Color = AppTheme.colors.textPrimary,
    subtitleStyle: TextStyle = AppTheme.typography.body2,
    subtitleColor: Color = AppTheme.colors.textSecondary,
    maxLines: Int = 2,
    checkboxColors: CheckboxColors = CheckboxDefaults.colors()
) {
    Column(modifier = modifier) {
        // High alpha reaches children that read LocalContentAlpha; a Text given a specified color
        // uses that color as given.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement =  Arrangement.Start, verticalAlignment =  Alignment.CenterVertically) {
                // Weight 1f gives the title all the width the checkbox leaves free, so a long
                // title wraps and ends in an ellipsis after maxLines lines instead of pushing the
                // checkbox out of the row.
                Text(text = title, modifier = Modifier
                        .weight(1f),
                        color =  titleColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines =  maxLines,
                        style =  titleStyle)

                if (showCheckbox) {
                    // The 32dp start padding keeps a gap after the title; enabled reaches only the
                    // checkbox, and with showCheckbox false, checked, enabled and onCheckChange
                    // have no effect.
                    Checkbox(checked =  checked, onCheckedChange = onCheckChange, modifier = Modifier.padding(start= 32.dp), enabled =  enabled, colors =  checkboxColors)
                }
            }
        }

        // The subtitle has no maxLines or overflow limit, so it wraps to as many lines as its text
        // needs.
        if (subtitle != null) {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Text(text = subtitle,
                        color =  subtitleColor,
                        style =  subtitleStyle)
            }
        }
    }
}
