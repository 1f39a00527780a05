/*
 * Parses an HTML string into styled text. It passes flags 0 on API 24 and newer and uses the
 * single-argument overload below that.
 */
package app.common

import android.os.Build
import android.text.Html
import android.text.Spanned

object HtmlConverter {

    fun fromHtml(source: String): Spanned {
        return if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(source, 0)
        } else {
            Html.fromHtml(source)
        }
    }
}
