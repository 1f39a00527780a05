/*
 * Divider decoration that draws its line only above rows whose view type is 8.
 */
package app.ui.decoration

import android.content.Context

class SpacingDecorationType8(context: Context) : DividerDecoration(context) {
    private val viewType: Int = 8

    override fun getItemViewType(): Int {
       return viewType
    }
}
