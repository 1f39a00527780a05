/*
 * Wraps a painter in a Material IconButton for toolbar actions.
 */
package app.cell

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * A toolbar icon button drawing [painter]; [contentDescription] is read out by accessibility
 * services.
 */
@Composable
fun painterIconButton(
    painter: Painter,
    onClick: () -> Unit,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    // The modifier goes on the button, so any size or padding given here changes the touch target
    // and not only the icon.
    IconButton(onClick = onClick, modifier = modifier) {
        // A null contentDescription leaves the icon undescribed for accessibility services.
        Icon(painter = painter, contentDescription = contentDescription)
    }
}
