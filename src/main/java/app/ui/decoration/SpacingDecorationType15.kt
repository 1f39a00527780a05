/*
 * Divider decoration that draws its line only above rows whose view type is 15.
 */
package app.ui.decoration

import android.content.Context

internal class SpacingDecorationType15(context: Context) : DividerDecoration(context) {
    private val viewType: Int = 15

    override fun getItemViewType(): Int {
       return viewType
    }
}
