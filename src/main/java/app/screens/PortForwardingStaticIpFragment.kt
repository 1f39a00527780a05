/*
 * Shows one input for a static IP address and has the presenter validate it as the user types. The
 * toolbar isn't part of this layout; it comes from the injected ToolbarHolder. Its title and menu
 * are therefore reset here, and the save item starts hidden until hideProgress. Validation
 * messages come back through showNotice as the input's error.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.R
import app.ui.binding.SingleInputBinding
import app.common.hideKeyboard
import app.common.collectText
import app.intent.PortForwardingNavigator
import app.presenter.PortForwardingStaticIpPresenter
import app.ui.di.ToolbarHolder
import app.view.ScreenWithNotice
import javax.inject.Inject

/**
 * Port forwarding screen for entering a static IP address.
 */
class PortForwardingStaticIpFragment :
    BaseFragment2(),
    ScreenWithNotice {

    /**
     * These are injected under separate names and exposed through the read-only overrides below,
     * since those overrides are getters and can't be injection targets.
     */
    @Inject lateinit var navigator2: PortForwardingNavigator

    @Inject lateinit var presenter2: PortForwardingStaticIpPresenter

    override val navigator: PortForwardingNavigator get() = navigator2

    override val presenter: PortForwardingStaticIpPresenter get() = presenter2

    override val screenName = "PortForwardingStaticIp"

    @Inject lateinit var toolbarProvider: ToolbarHolder

    private lateinit var binding: SingleInputBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SingleInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        // If the holder has no toolbar, the title, menu and click listener are never set, and the
        // progress methods do nothing.
        toolbarProvider.getToolbar()?.run {
            title = context?.getString(R.string.simple_registration)
            // Existing items are cleared first, so only the save menu's items remain on the
            // toolbar.
            menu.clear()
            inflateMenu(R.menu.save)
            showProgress()
            // Any menu item asks the presenter to open the valid IP and returns true.
            setOnMenuItemClickListener {
                hideKeyboard()
                presenter.openValidIp()
                true
            }
        }
        // Each edit is validated as it is typed; the result comes back through showNotice.
        binding.inputText.collectText(dispatchers, this) { presenter.checkStaticIp(it.orEmpty()) }
        presenter.loadUserSite()
    }

    override fun showProgress() {
        toolbarProvider.getToolbar()?.menu?.findItem(R.id.savePortForward)?.isVisible = false
    }

    override fun hideProgress() {
        toolbarProvider.getToolbar()?.menu?.findItem(R.id.savePortForward)?.isVisible = true
    }

    override fun showNotice(message: String?) {
        binding.inputLayout.error = message
    }

    companion object Factory {
        fun newInstance(): PortForwardingStaticIpFragment {
            return PortForwardingStaticIpFragment()
        }
    }
}
