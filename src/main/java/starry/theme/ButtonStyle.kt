/*
 * Groups the five values a button needs. Elevation and border may be null, and as a data class it
 * compares by value.
 */
package starry.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.ui.graphics.Shape

public data class ButtonStyle(
    val elevation: ButtonElevation?,
    val shape: Shape,
    val border: BorderStroke?,
    val colors: ButtonColors,
    val contentPadding: PaddingValues,
)
