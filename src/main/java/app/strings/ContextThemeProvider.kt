/*
 * Supplies the app logo vector as a Compose painter for the SingleDepProductG contract.
 */
package app.strings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.icon.AppLogo
import app.icon.ContentScope

class ContextThemeProvider(
    private val context: Context
) : SingleDepProductG {
    /**
     * Must be called from composition; rememberVectorPainter keeps the painter across
     * recompositions.
     */
    @Composable
    override fun getPainter(): Painter {
        return rememberVectorPainter(ContentScope.AppLogo)
    }

}
