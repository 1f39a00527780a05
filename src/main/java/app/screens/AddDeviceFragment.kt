package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.setGoneUnless
import app.res.R
import app.ui.binding.ToolbarAppBarBinding

/**
 * Add-device screen: explains how a new device joins the home network. It has no action of its
 * own; the toolbar's back arrow leaves it.
 */
class AddDeviceFragment : BaseFragment2() {

    override val screenName = "AddDevice"

    private lateinit var binding: ToolbarAppBarBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToolbarAppBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            title.setText(R.string.add_device_title)
            subtitle.setText(R.string.add_device_message)
            actionButton.setGoneUnless(false)
        }
    }

    companion object Factory {
        fun newInstance() = AddDeviceFragment()
    }
}
