/*
 * Lowercases any inserted text using the device's default locale.
 */
package inputfilter

import android.text.InputFilter
import android.text.Spanned
import java.util.Locale

class LowercaseInputFilter : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned?, dstart: Int, dend: Int
    ): String {
        // toString drops any spans on the inserted text.
        return source.subSequence(start, end).toString().lowercase(Locale.getDefault())
    }
}
