/*
 * Shows a toolbar and one action button, and sends every user action to the injected
 * FindShortcodeNavigator: the toolbar navigation icon goes back, any menu item goes to the
 * toolbar-menu destination, and the button goes to the action-button destination. onCreateView
 * assigns the binding before onViewCreated reads it.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.intent.FindShortcodeNavigator
import app.res.StyleIds
import app.ui.binding.ToolbarButtonBinding
import javax.inject.Inject

class FindShortcodeFragment: BaseFragment2() {
    @Inject protected lateinit var navigator5: FindShortcodeNavigator
    override val navigator: FindShortcodeNavigator
        get() = navigator5
    private lateinit var binding: ToolbarButtonBinding
    private val screenName5: String = "FindShortcode"
    override val screenName: String
        get() = screenName5

    companion object Factory {
        fun create(): FindShortcodeFragment {
            return FindShortcodeFragment()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val toolbar = binding.toolbar
        toolbar.inflateMenu(StyleIds.toolbarMenu)
        toolbar.setNavigationOnClickListener(this::onNavigationClicked)
        toolbar.setOnMenuItemClickListener(this::onMenuItemClicked)

        binding.actionButton.setOnClickListener(this::onBackNavigationClicked)
    }

    /**
     * Bound to the action button, not to toolbar navigation.
     */
    private fun onBackNavigationClicked(view: View) {
        navigator.navigateFromActionButton()
    }

    private fun onNavigationClicked(view: View) {
        navigator.navigateBack()
    }

    /**
     * Returns true for every menu item, so each one counts as handled and leads to the same
     * navigation.
     */
    private fun onMenuItemClicked(item: MenuItem): Boolean {
        navigator.navigateFromToolbarMenu()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToolbarButtonBinding.inflate(inflater, container, false)
        return binding.root
    }
}
