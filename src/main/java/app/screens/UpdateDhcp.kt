/*
 * An empty Fragment; create() is its only entry point and returns a fresh instance.
 */
package app.screens

import androidx.fragment.app.Fragment

/**
 * The welcome screen the main container shows first. Its callers only create it; it has no
 * content of its own yet.
 */
class UpdateDhcp : Fragment() {
    companion object {
        fun create(): UpdateDhcp = UpdateDhcp()
    }
}
