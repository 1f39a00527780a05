/*
 * Holds a Context and implements StringResources without adding members of its own.
 */
package app.strings

import android.content.Context

class ContextStringProvider(
    private val context: Context
) : StringResources {

}
