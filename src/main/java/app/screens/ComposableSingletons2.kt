/*
 * Holds fixed composable lambdas for an empty placeholder, a label, a centered caption and a
 * button's row content, each taking its text from string resources and its color and style from
 * StarryTheme. As an object, each lambda is created once and reused by every caller.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res.StringRes
import starry.theme.StarryTheme
import starry.theme.getRippleColor
import starry.theme.rippleColorOf
import starry.theme.textStyleOf

internal object ComposableSingletons2 {
  val placeholderContent: @Composable () -> Unit = {}

  val labelContent: @Composable () -> Unit = {
    val text =
      stringResource(StringRes.labelText)
    val textColor =
      getRippleColor(
        StarryTheme.colors
      )
    Text(
      text = text,
      color = textColor,
      style = textStyleOf(StarryTheme.typography)
    )
  }

  /**
   * Applies top padding and then horizontal padding as two chained modifiers, and draws the ripple
   * color at half opacity so the caption reads dimmer than the label.
   */
  val captionContent: @Composable () -> Unit = {
    Text(
      modifier = Modifier
        .padding(top = 16.dp)
        .padding(horizontal = 16.dp),
      text = stringResource(StringRes.captionText),
      color = rippleColorOf(
        StarryTheme.colors
      ).copy(alpha = 0.5f),
      textAlign = TextAlign.Center,
      style = StarryTheme.typography.baseStyle
    )
  }

  val buttonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(StringRes.buttonText))
  }
}
