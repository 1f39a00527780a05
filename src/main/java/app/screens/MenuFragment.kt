package app.screens

import androidx.fragment.app.Fragment

/**
 * The menu screen the main container shows when asked for the menu with auto-connect on. Its
 * callers only create it; it has no content of its own yet.
 */
class MenuFragment : Fragment() {
    companion object {
        fun create(): MenuFragment = MenuFragment()
    }
}
