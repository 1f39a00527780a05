/*
 * Static helpers for a cursor's notification URIs. The getter returns a new empty mutable list
 * when the cursor reports null.
 */
package data.cursor

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

object CursorNotifications {
    @JvmStatic
    fun getNotificationUris(cursor: Cursor): MutableList<Uri> =
        cursor.notificationUris ?: mutableListOf()

    @JvmStatic
    fun setNotificationUris(cursor: Cursor, cr: ContentResolver, uris: MutableList<Uri>) =
        cursor.setNotificationUris(cr, uris)
}
