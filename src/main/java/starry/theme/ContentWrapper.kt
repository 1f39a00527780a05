/*
 * Passes content through unchanged, as the innermost theme layer.
 */
package starry.theme

import androidx.compose.runtime.Composable

@Composable
public fun ContentWrapper(
  content: @Composable () -> Unit,
) {
  content()
}
