/*
 * Divider decoration that draws its line only above rows whose view type is 13.
 */
package app.ui.decoration

import android.content.Context

internal class SpacingDecorationType13(context: Context) : DividerDecoration(context) {
    private val viewType: Int = 13

    override fun getItemViewType(): Int {
       return viewType
    }
}
