package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.intent.DeviceSetupNavigator
import app.res.R
import app.res.StringRes
import app.ui.binding.ToolbarAppBarBinding
import javax.inject.Inject

/**
 * Device set-up screen: tells the user to finish setting up a device, and its action button
 * opens the add-device screen through [DeviceSetupNavigator].
 */
class DeviceSetupFragment : BaseFragment2() {

    @Inject public override lateinit var navigator: DeviceSetupNavigator

    override val screenName = "DeviceSetup"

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
            toolbar.setNavigationOnClickListener { navigator.goBack() }
            title.setText(StringRes.deviceSetupDialogSubtitle)
            subtitle.setText(StringRes.deviceSetupDialogMessage)
            actionButton.setText(R.string.add_device_button)
            actionButton.setOnClickListener { navigator.openAddDevice() }
        }
    }

    companion object Factory {
        fun newInstance() = DeviceSetupFragment()
    }
}
