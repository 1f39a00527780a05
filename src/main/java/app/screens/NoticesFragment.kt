package app.screens

import androidx.fragment.app.Fragment

/**
 * The legal notices page the settings navigator opens. Its callers only create it; it has no
 * content of its own yet.
 */
class NoticesFragment : Fragment() {
    companion object {
        fun create(): NoticesFragment = NoticesFragment()
    }
}
