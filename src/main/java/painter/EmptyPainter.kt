/*
 * Supplies a Painter with no intrinsic size that draws nothing, used for a null drawable.
 */
package painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * A [Painter] which draws nothing.
 */
internal object EmptyPainter : Painter() {

    override val intrinsicSize get() = Size.Unspecified

    override fun DrawScope.onDraw() = Unit
}
