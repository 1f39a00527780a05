/*
 * Bundles the view, action id and optional key event of one editor action.
 */
package app.common

import android.view.KeyEvent
import android.view.View

data class EditorAction(
    val view: View,
    val actionId: Int,
    val event: KeyEvent?,
)
