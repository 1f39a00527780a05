/*
 * Each Color takes a 0xAARRGGBB value. The 0xFF alpha makes these fully opaque, against 0x40, that
 * is 64 of 255 or about 25 %, in their disabled pairs.
 */
package starry.theme

import androidx.compose.ui.graphics.Color

/**
 * Brand colours used by the button styles. Primary, Secondary and DarkBackground are the solid
 * forms of the 25 % disabled colours paired with them in ButtonDefaults.kt (0x40FC766A, 0x405F6899,
 * 0x401E1F35); Ink is the dark title colour of the light palette.
 */
public object FactoryColors {
    public val Primary: Color = Color(0xFFFC766A)
    public val Secondary: Color = Color(0xFF5F6899)
    public val DarkBackground: Color = Color(0xFF1E1F35)
    public val Ink: Color = Color(0xFF232D4B)
}
