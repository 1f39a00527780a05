/*
 * Exposes Cursor.setExtras as a static helper that Java code can call.
 */
package data.cursor

import android.database.Cursor
import android.os.Bundle

object CursorExtras {
    @JvmStatic
    fun setExtras(cursor: Cursor, extras: Bundle) = cursor.setExtras(extras)
}
