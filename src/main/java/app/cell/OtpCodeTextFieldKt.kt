package app.cell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.d_2
import androidx.compose.ui.graphics.c_2
import b2.d0_2
import b2.h0_2
import g1.s1_2
import g2.b0_2
import g2.k_2
import g2.w_2
import i0.f2_2
import m2.j_2
import m2.u_2
import o0.k0_2
import o0.k3_2
import o2.x_2

@Composable
fun OtpCodeTextField(
    text: String,
    modifier: d_2 = d_2.a_5,
    color: Long = s1_2.b.e(),
    fontSize: Long = x_2.b.a(),
    fontStyle: w_2? = null,
    fontWeight: b0_2? = null,
    fontFamily: k_2? = null,
    letterSpacing: Long = x_2.b.a(),
    textDecoration: m2.k_2? = null,
    textAlign: j_2? = null,
    lineHeight: Long = x_2.b.a(),
    overflow: Int = u_2.a.a(),

    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,

    onTextLayout: (d0_2) -> Unit = {},

    style: h0_2 = f2_2.d().current,
    animateIn: Boolean = false, // Default no animation
    minAlpha: Float = 0.5f,     // Ghostly opacity
    maxAlpha: Float = 1f        // Full opacity
) {
    // Survives recomposition, so the pulse direction is kept between frames; it starts false, so
    // the first target is maxAlpha.
    val isAnimatingToMinOpacity = remember {
        k3_2.i(false)
    }

    // The effect is keyed on Unit, so it runs once per entry into composition and starts the first
    // fade toward minAlpha.
    if (animateIn) {
        k0_2.d(Unit) {
            isAnimatingToMinOpacity.value = true
        }
    }

    // With animateIn false the target is always maxAlpha, so the text stays fully opaque and the
    // listener never flips anything.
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

    // Each leg takes 1000 ms after a 500 ms delay, so one full min-to-max cycle lasts about 3000
    // ms.
    val alpha by v.c_2.d(
        targetValue = targetAlpha,
        animationSpec = v.k_2.h(
            durationMillis = 1000,
            delayMillis = 500,
            easing = v.f0_2.d()
        ),
        finishedListener = finishedListener
    )

    val animatedModifier = c_2.c(
        modifier,
        alpha = alpha
    )


    f2_2.b(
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
