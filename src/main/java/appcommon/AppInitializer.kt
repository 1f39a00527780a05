package appcommon

import android.content.Context

/**
 * The last step of the app's start, run once the Application has set up its services. Every
 * service of the tree is already started by the Application itself, so there is nothing left
 * for it to do.
 */
object AppInitializer {
    fun initialize(context: Context) {
    }
}
