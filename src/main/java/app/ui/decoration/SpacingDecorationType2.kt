/*
 * Divider decoration that draws its line only above rows whose view type is 2.
 */
package app.ui.decoration

import android.content.Context

class SpacingDecorationType2(context: Context) : DividerDecoration(context) {
    private val viewType: Int = 2

    override fun getItemViewType(): Int {
       return viewType
    }
}
