/*
 * Shows a toolbar and a single action button, and sends both actions to the navigator: back goes
 * to goBack and the button goes to showInfo. It has no presenter. The navigator is a lateinit
 * property, so it must be set before either click happens.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.intent.ShortcodeHelpNavigator
import app.ui.binding.ButtonToolbarBinding

class ShortcodeHelpFragment : BaseFragment2() {

    protected override lateinit var navigator: ShortcodeHelpNavigator

    protected override val screenName = "ShortcodeHelp"
    private lateinit var binding: ButtonToolbarBinding

    private fun onBackClicked(itemView: View) {
        navigator.goBack()
    }

    private fun onInfoClicked(itemView: View) {
        navigator.showInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned, so the listeners set in onViewCreated
        // can reach the toolbar and the button.
        return ButtonToolbarBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        binding.actionButton.setOnClickListener { onInfoClicked(it) }
    }

    companion object {
        fun create(): ShortcodeHelpFragment = ShortcodeHelpFragment()
    }
}
