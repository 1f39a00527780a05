/*
 * Builds one vector drawing, 735 by 247 units, and keeps it in a file-level cache so that it is
 * built only once. All shapes go into a single path of closed subpaths, and the even-odd fill rule
 * turns each nested subpath into a hole. Most subpaths begin with a relative move, so each one
 * depends on where the previous subpath closed. Reordering commands or switching between relative
 * and absolute forms moves every shape that follows.
 */
package app.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

/**
 * Holds the vector built by the first call. It stays null until then and is never cleared, so
 * every later call returns that same instance.
 */
private var cachedLogo: ImageVector? = null

/**
 * The receiver is not used in the body. It only places the function in the AppIcons namespace, and
 * the result comes from the file-level cache rather than from the receiver.
 */
fun AppIcons.getStarryLogo(): ImageVector {
    // Returns early on a cache hit, which skips rebuilding the whole path.
    cachedLogo?.let { return it }

    // The default size equals the viewport, so at default size one viewport unit draws as one dp.
    // The single path is filled with opaque solid colour 0xFF3C3C57 using the even-odd rule and
    // has no stroke.
    return ImageVector.Builder(
        name = "StarryLogo",
        defaultWidth = 735.dp,
        defaultHeight = 247.dp,
        viewportWidth = 735f,
        viewportHeight = 247f,
    )
        .addPath(
            pathData = PathData {
                // Absolute start of the first subpath. Every following relative command is
                // measured from the current point that the earlier commands leave behind.
                moveTo(285.72f, 139.1f)
                verticalLineToRelative(0.2f)
                curveToRelative(0f, 11.6f, -9.6f, 19.8f, -23.4f, 19.8f)
                curveToRelative(-10.2f, 0f, -18.7f, -3.3f, -26.7f, -10.4f)
                // Curves with deltas under one unit, like this pair, round off a corner instead of
                // leaving a sharp join.
                curveToRelative(-0.48f, -0.4f, -0.775f, -0.982f, -0.813f, -1.607f)
                curveToRelative(-0.038f, -0.625f, 0.184f, -1.237f, 0.613f, -1.693f)
                lineToRelative(4.3f, -5.1f)
                curveToRelative(0.413f, -0.514f, 1.04f, -0.81f, 1.7f, -0.8f)
                curveToRelative(0.65f, 0f, 1.28f, 0.21f, 1.8f, 0.6f)
                curveToRelative(6.3f, 5.7f, 12f, 8.1f, 19.5f, 8.1f)
                curveToRelative(6.8f, 0f, 11.3f, -3.2f, 11.3f, -8.1f)
                verticalLineToRelative(-0.2f)
                curveToRelative(0f, -3.6f, -1f, -6.6f, -14.1f, -9.3f)
                curveToRelative(-13.5f, -2.9f, -22.5f, -7.5f, -22.5f, -20.1f)
                verticalLineToRelative(-0.3f)
                curveToRelative(0f, -11.1f, 9.5f, -19.1f, 22.6f, -19.1f)
                curveToRelative(8.436f, -0.243f, 16.663f, 2.642f, 23.1f, 8.1f)
                curveToRelative(1.012f, 0.806f, 1.19f, 2.275f, 0.4f, 3.3f)
                lineToRelative(-4f, 5.4f)
                curveToRelative(-0.377f, 0.519f, -0.961f, 0.847f, -1.6f, 0.9f)
                curveToRelative(-0.643f, 0.086f, -1.293f, -0.095f, -1.8f, -0.5f)
                curveToRelative(-4.477f, -3.938f, -10.237f, -6.107f, -16.2f, -6.1f)
                curveToRelative(-6.3f, 0f, -10.7f, 3.1f, -10.7f, 7.5f)
                verticalLineToRelative(0.2f)
                curveToRelative(0f, 3.6f, 1.1f, 6.7f, 14.8f, 9.6f)
                curveToRelative(19.3f, 4.1f, 21.7f, 12.6f, 21.7f, 19.6f)
                // The close returns the current point to this subpath's start at (285.72, 139.1),
                // not to the last drawn point. The next relative move is measured from there.
                close()

                // Relative to (285.72, 139.1), this starts the next subpath at (369.22, 91.9).
                moveToRelative(83.5f, -47.2f)
                horizontalLineToRelative(-48.3f)
                curveToRelative(-1.319f, 0.016f, -2.384f, 1.081f, -2.4f, 2.4f)
                verticalLineToRelative(6.4f)
                curveToRelative(0.016f, 1.319f, 1.081f, 2.384f, 2.4f, 2.4f)
                horizontalLineToRelative(18.2f)
                verticalLineToRelative(52.6f)
                curveToRelative(0.016f, 1.319f, 1.081f, 2.384f, 2.4f, 2.4f)
                horizontalLineToRelative(7f)
                curveToRelative(1.319f, -0.016f, 2.384f, -1.081f, 2.4f, -2.4f)
                verticalLineToRelative(-52.6f)
                horizontalLineToRelative(18.2f)
                curveToRelative(1.319f, -0.016f, 2.384f, -1.081f, 2.4f, -2.4f)
                verticalLineToRelative(-6.4f)
                curveToRelative(0.049f, -0.633f, -0.174f, -1.256f, -0.613f, -1.714f)
                curveToRelative(-0.44f, -0.458f, -1.053f, -0.708f, -1.687f, -0.686f)
                close()

                // Measured from the previous subpath's start (369.22, 91.9), this lands at
                // (461.22, 154.7).
                moveToRelative(92f, 62.8f)
                curveToRelative(0.335f, 0.75f, 0.259f, 1.62f, -0.2f, 2.3f)
                curveToRelative(-0.442f, 0.676f, -1.192f, 1.089f, -2f, 1.1f)
                horizontalLineToRelative(-7.5f)
                curveToRelative(-0.933f, -0.034f, -1.774f, -0.57f, -2.2f, -1.4f)
                lineToRelative(-6.6f, -14.8f)
                horizontalLineToRelative(-30.3f)
                lineToRelative(-6.6f, 14.8f)
                curveToRelative(-0.372f, 0.877f, -1.247f, 1.434f, -2.2f, 1.4f)
                horizontalLineToRelative(-7.1f)
                curveToRelative(-0.814f, 0.011f, -1.574f, -0.407f, -2f, -1.1f)
                curveToRelative(-0.415f, -0.696f, -0.488f, -1.543f, -0.2f, -2.3f)
                lineToRelative(28.0f, -61.9f)
                curveToRelative(0.372f, -0.877f, 1.247f, -1.434f, 2.2f, -1.4f)
                // This absolute x breaks the run of relative commands. Moving the subpath's start
                // without changing this value would distort the shape.
                horizontalLineTo(431f)
                curveToRelative(0.933f, 0.034f, 1.774f, 0.57f, 2.2f, 1.4f)
                lineToRelative(28.02f, 61.9f)
                close()

                // Starts at (437.92, 130.9) and draws a triangle that lies inside the previous
                // outline. Under the even-odd rule that overlap is left unfilled, so it appears as
                // a hole.
                moveToRelative(-23.3f, -23.8f)
                lineToRelative(-10.3f, -23.1f)
                lineToRelative(-10.3f, 23.1f)
                horizontalLineToRelative(20.6f)
                close()

                // Measured from the triangle's start (437.92, 130.9), this gives (550.42, 154.3),
                // the same y as the absolute start at 128.
                moveToRelative(112.5f, 23.4f)
                curveToRelative(0.512f, 0.736f, 0.589f, 1.691f, 0.2f, 2.5f)
                curveToRelative(-0.394f, 0.8f, -1.209f, 1.304f, -2.1f, 1.3f)
                // The absolute x here, and the absolute point at 103, are valid only while this
                // subpath starts at (550.42, 154.3).
                horizontalLineTo(540f)
                curveToRelative(-0.755f, -0.019f, -1.457f, -0.389f, -1.9f, -1f)
                lineTo(521f, 134.2f)
                horizontalLineToRelative(-14f)
                verticalLineToRelative(21.5f)
                curveToRelative(-0.016f, 1.319f, -1.081f, 2.384f, -2.4f, 2.4f)
                horizontalLineToRelative(-6.9f)
                curveToRelative(-1.319f, -0.016f, -2.384f, -1.081f, -2.4f, -2.4f)
                verticalLineTo(94.3f)
                curveToRelative(0.016f, -1.319f, 1.081f, -2.384f, 2.4f, -2.4f)
                horizontalLineToRelative(26.4f)
                curveToRelative(7.9f, 0f, 14.7f, 2.4f, 19.1f, 6.8f)
                curveToRelative(3.57f, 3.695f, 5.514f, 8.664f, 5.4f, 13.8f)
                verticalLineToRelative(0.2f)
                curveToRelative(0f, 9.4f, -5.4f, 16.4f, -15f, 19.4f)
                lineToRelative(16.82f, 22.2f)
                close()

                // Inner subpath of the preceding outline. Even-odd filling cuts it out as a hole.
                moveToRelative(-26.9f, -31.1f)
                curveToRelative(8.1f, 0f, 13.4f, -4f, 13.4f, -10.2f)
                verticalLineToRelative(-0.2f)
                curveToRelative(0f, -6.2f, -4.9f, -9.7f, -13.3f, -9.7f)
                horizontalLineTo(507f)
                verticalLineToRelative(20.1f)
                horizontalLineToRelative(16.52f)
                close()

                // Absolute start 92.58 units to the right of the subpath at 98. It repeats nearly
                // the same commands, except that relative forms replace the absolute ones used
                // there.
                moveTo(643f, 154.3f)
                curveToRelative(0.512f, 0.736f, 0.589f, 1.691f, 0.2f, 2.5f)
                curveToRelative(-0.394f, 0.8f, -1.209f, 1.304f, -2.1f, 1.3f)
                horizontalLineToRelative(-8.5f)
                curveToRelative(-0.755f, -0.019f, -1.457f, -0.389f, -1.9f, -1f)
                lineToRelative(-17.1f, -22.9f)
                horizontalLineToRelative(-14f)
                verticalLineToRelative(21.5f)
                curveToRelative(-0.016f, 1.319f, -1.081f, 2.384f, -2.4f, 2.4f)
                horizontalLineToRelative(-6.9f)
                curveToRelative(-1.319f, -0.016f, -2.384f, -1.081f, -2.4f, -2.4f)
                verticalLineTo(94.3f)
                curveToRelative(0.016f, -1.319f, 1.081f, -2.384f, 2.4f, -2.4f)
                horizontalLineToRelative(26.4f)
                curveToRelative(7.9f, 0f, 14.7f, 2.4f, 19.1f, 6.8f)
                curveToRelative(3.57f, 3.695f, 5.514f, 8.664f, 5.4f, 13.8f)
                verticalLineToRelative(0.2f)
                curveToRelative(0f, 9.4f, -5.4f, 16.4f, -15f, 19.4f)
                lineToRelative(16.8f, 22.2f)
                close()

                // Same offset as at 119, so this hole sits in the same place relative to its
                // outline.
                moveToRelative(-26.9f, -31.1f)
                curveToRelative(8.1f, 0f, 13.4f, -4f, 13.4f, -10.2f)
                verticalLineToRelative(-0.2f)
                curveToRelative(0f, -6.2f, -4.9f, -9.7f, -13.3f, -9.7f)
                horizontalLineToRelative(-16.6f)
                verticalLineToRelative(20.1f)
                horizontalLineToRelative(16.5f)
                close()

                // After the close returns to (616.1, 123.2), this move lands at (734.6, 93.2),
                // just inside the 735-unit viewport width.
                moveToRelative(118.5f, -30f)
                // The rest of this subpath stays within the viewport's right edge only because of
                // where the start at 158 sits. Moving that start right clips the shape.
                curveToRelative(-0.394f, -0.8f, -1.209f, -1.304f, -2.1f, -1.3f)
                horizontalLineToRelative(-8.1f)
                curveToRelative(-0.783f, 0.016f, -1.517f, 0.384f, -2f, 1f)
                lineToRelative(-18.9f, 27.8f)
                lineToRelative(-18.7f, -27.8f)
                curveToRelative(-0.426f, -0.693f, -1.186f, -1.111f, -2f, -1.1f)
                horizontalLineToRelative(-8.4f)
                curveToRelative(-0.891f, -0.004f, -1.706f, 0.5f, -2.1f, 1.3f)
                curveToRelative(-0.418f, 0.79f, -0.38f, 1.745f, 0.1f, 2.5f)
                lineToRelative(25.1f, 36.5f)
                verticalLineToRelative(23.6f)
                curveToRelative(0.016f, 1.319f, 1.081f, 2.384f, 2.4f, 2.4f)
                horizontalLineToRelative(7f)
                curveToRelative(1.319f, -0.016f, 2.384f, -1.081f, 2.4f, -2.4f)
                verticalLineToRelative(-23.6f)
                lineToRelative(25.1f, -36.4f)
                curveToRelative(0.564f, -0.715f, 0.65f, -1.697f, 0.22f, -2.5f)
                horizontalLineToRelative(-0.02f)
                close()

                // A large move back to (174.6, 45.8) begins the group on the left side. It still
                // depends on the exact start of the subpath at 158.
                moveToRelative(-560f, -47.4f)
                horizontalLineToRelative(-59.8f)
                lineToRelative(21.3f, -36.9f)
                curveToRelative(2.8f, -4.9f, 0.5f, -8.9f, -5.1f, -8.9f)
                horizontalLineTo(14.72f)
                curveToRelative(-5.6f, 0f, -8f, 4f, -5.1f, 8.9f)
                // A long diagonal. The curves on either side of it round the shape's corners.
                lineToRelative(58.2f, 100.7f)
                curveToRelative(2.8f, 4.9f, 7.4f, 4.9f, 10.3f, 0f)
                lineToRelative(19.7f, -34.1f)
                lineToRelative(29.9f, 51.8f)
                curveToRelative(2.4f, 4.1f, 6.2f, 4.1f, 8.6f, 0f)
                lineToRelative(42.8f, -74.1f)
                curveToRelative(2.1f, -4f, 0.2f, -7.4f, -4.5f, -7.4f)
                horizontalLineToRelative(-0.02f)
                close()

                // An absolute move, so this subpath and the two after it no longer depend on the
                // shapes to the right.
                moveTo(58.92f, 130.3f)
                horizontalLineTo(4.22f)
                curveToRelative(-3.8f, 0f, -5.3f, 2.7f, -3.4f, 5.9f)
                lineToRelative(27.4f, 47.4f)
                curveToRelative(1.9f, 3.3f, 5f, 3.3f, 6.8f, 0f)
                lineToRelative(27.4f, -47.4f)
                curveToRelative(1.8f, -3.3f, 0.2f, -5.9f, -3.5f, -5.9f)
                close()

                // Relative to (58.92, 130.3), this starts at (85.52, 206.7). That is near the
                // bottom of the 247-unit viewport, and the downward lines below end at y ≈ 244.3.
                moveToRelative(26.6f, 76.4f)
                horizontalLineToRelative(-37.4f)
                curveToRelative(-3.3f, 0f, -4.6f, 2.3f, -3f, 5.2f)
                lineToRelative(18.7f, 32.4f)
                curveToRelative(1.6f, 2.9f, 4.3f, 2.9f, 6f, 0f)
                lineToRelative(18.7f, -32.4f)
                curveToRelative(1.7f, -2.9f, 0.3f, -5.2f, -3f, -5.2f)
                close()

                // From (85.52, 206.7), this gives (167.82, 145.4). It is the last subpath, and all
                // of these subpaths share the path's single fill.
                moveToRelative(82.3f, -61.3f)
                horizontalLineToRelative(-25.7f)
                curveToRelative(-2.4f, 0f, -3.3f, 1.7f, -2.1f, 3.7f)
                lineToRelative(12.8f, 22.2f)
                curveToRelative(1.2f, 2f, 3.1f, 2f, 4.3f, 0f)
                lineToRelative(12.8f, -22.2f)
                curveToRelative(1.2f, -2.1f, 0.2f, -3.7f, -2.1f, -3.7f)
                close()
            },
            pathFillType = PathFillType.EvenOdd,
            name = "",
            fill = SolidColor(value = Color(color = 0xFF3C3C57L)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
        )
        .build()
        .also {
            // Stores the vector before returning it, so only the first call pays for building it.
            cachedLogo = it
        }
}
