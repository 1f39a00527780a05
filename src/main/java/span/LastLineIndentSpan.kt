/*
 * A leading-margin span that reserves no margin. When drawing the layout's last line, and that
 * line is indented, it shifts the canvas right by the line's leading width plus its trailing
 * width.
 */
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import c2.isIndented

class LastLineIndentSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int {
        // Zero means the text is never pushed aside; the span acts only by moving the canvas.
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Without a layout or a paint the widths cannot be measured, so nothing is shifted.
        if (layout == null || paint == null) return

        val line = layout.getLineForOffset(start)

        if (line == layout.lineCount - 1 && layout.isIndented(line)) {
            val leadingWidth = layout.leadingWidth(line, paint)
            val trailingWidth = layout.trailingWidth(line, paint)

            val totalLeadingWidth = leadingWidth + trailingWidth

            if (totalLeadingWidth != 0f) {
                // The canvas is not restored here, so later drawing on it is moved as well. For
                // example, a leading width of 12f plus a trailing width of 8f moves it 20 pixels
                // right.
                canvas!!.translate(totalLeadingWidth, 0f)
            }
        }
    }
}
