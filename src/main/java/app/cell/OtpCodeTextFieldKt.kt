/*
 * Draws text like Material Text, forwarding every styling argument, but can make it pulse in
 * opacity. A remembered flag chooses the target alpha, and a launched effect sets it once to start
 * the first fade. The animation's finish callback flips the flag after every fade, and the
 * animated value is applied through a graphics layer on the caller's modifier.
 */
package app.cell

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
fun OtpCodeTextField(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,

    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,

    onTextLayout: (TextLayoutResult) -> Unit = {},

    style: TextStyle = LocalTextStyle.current,
    animateIn: Boolean = false, // Default no animation
    minAlpha: Float = 0.5f,     // Ghostly opacity
    maxAlpha: Float = 1f        // Full opacity
) {
    val isAnimatingToMinOpacity = remember {
        mutableStateOf(false)
    }

    // Keyed on Unit, the effect runs once after the call enters composition. On the first frame
    // the target is still maxAlpha, so the animation starts there and then fades toward minAlpha.
    if (animateIn) {
        LaunchedEffect(Unit) {
            isAnimatingToMinOpacity.value = true
        }
    }

    // With animateIn false the flag is ignored and the text stays at maxAlpha.
    val targetAlpha = when {
        !animateIn -> maxAlpha
        isAnimatingToMinOpacity.value -> minAlpha
        else -> maxAlpha
    }

    // Every finished fade flips the target, so the text keeps pulsing between both alphas.
    val finishedListener = remember(minAlpha) {
        { finalAlphaValue: Float ->
            isAnimatingToMinOpacity.value = finalAlphaValue != minAlpha
        }
    }

    // Each target change starts a 1000 ms tween after a 500 ms delay, so with the defaults one
    // fade from 1 to 0.5 ends about 1.5 s later. The listener then sees 0.5, which equals
    // minAlpha, clears the flag, and the target returns to 1.
    val alpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(
            durationMillis = 1000,
            delayMillis = 500,
            easing = LinearOutSlowInEasing
        ),
        finishedListener = finishedListener
    )

    // The alpha goes on a layer after the caller's modifier, so the whole text fades.
    val animatedModifier = modifier.graphicsLayer(
        alpha = alpha
    )


    Text(
        text = text,
        modifier = animatedModifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}
