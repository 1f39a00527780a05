/*
 * An empty Fragment whose create factory returns a new instance on every call.
 */
package app.screens

import androidx.fragment.app.Fragment

/**
 * The help page the settings navigator opens. Its callers only create it; it has no content of
 * its own yet.
 */
class HelpFragment : Fragment() {
    companion object {
        fun create(): HelpFragment = HelpFragment()
    }
}
