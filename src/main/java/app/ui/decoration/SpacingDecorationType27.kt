/*
 * Divider decoration that draws its line only above rows whose view type is 27.
 */
package app.ui.decoration

import android.content.Context

class SpacingDecorationType27(context: Context) : DividerDecoration(context) {
    private val viewType: Int = 27

    override fun getItemViewType(): Int {
       return viewType
    }
}
