/*
 * Returns the context's no-backup files directory through a static call that Java code can use.
 */
package data.cursor

import android.content.Context
import java.io.File

object FilesDirs {
    @JvmStatic
    fun getNoBackupDir(context: Context): File = context.noBackupFilesDir
}
