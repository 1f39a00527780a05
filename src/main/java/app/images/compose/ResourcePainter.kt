package app.images.compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** A painter for the drawable resource [id], vector or bitmap, kept across recompositions. */
@Composable
fun rememberResourcePainter(@DrawableRes id: Int): Painter = painterResource(id)

/** As above; no painter when there is no resource. */
@Composable
fun rememberResourcePainter(@DrawableRes id: Int?): Painter? = id?.let { painterResource(it) }
