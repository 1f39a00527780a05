/*
 * Shows one network device's details in a fragment, built from a cloud id, MAC address and a flag
 * passed as arguments. On first composition it sends a Load action when both ids are present, then
 * redraws an inflated view binding from each state it observes. It shows a spinner while loading
 * and a dialog or message for removal and pause-toggle states. App bar callbacks either send
 * further actions or call the navigator, so both lateinit fields must be set before the screen is
 * composed or any callback fires.
 */
package app.screens

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.lifecycleScope
import app.appointmentstate.DeviceAction
import app.appointmentstate.DeviceState
import app.appointmentstate.DeviceUpdate
import app.common.argument
import app.common.clicks
import app.common.setGoneUnless
import app.common.setTextAndVisibility
import app.coroutines.DispatchersHolder
import app.intent.DeviceNavigator
import app.intent2.navigate
import app.logging.GlobalLogger
import app.model3.DeviceDetailsModel
import app.presenter.DeviceDetailsPresenter
import app.res.StringRes
import app.ui.di.Readiness
import app.view.SnackbarView
import app.ui.binding.DeviceDetailsBinding as FragmentDeviceDetailsBinding
import com.norrovex.quasar.ui.widget.DeviceDetailsAppBar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The Readiness answer comes straight from an argument, and app bar taps arrive through the
 * ActionListener overrides near the end of the class.
 */
class DeviceDetailsFragment : BaseFragment<DeviceAction, DeviceUpdate, DeviceState>(), Readiness,
    SnackbarView, DeviceDetailsAppBar.ActionListener {

    companion object {
        private const val KEY_CLOUD_ID = "keyCloudId"
        private const val KEY_ONLINE = "keyOnline"
        private const val KEY_MAC_ADDRESS = "keyMacAddress"

        /**
         * The showPauseIcon value is stored under KEY_ONLINE and read back later as
         * readyForTransition.
         */
        fun newInstance(cloudId: String, mac: String, showPauseIcon: Boolean) =
            DeviceDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CLOUD_ID, cloudId)
                    putString(KEY_MAC_ADDRESS, mac)
                    putBoolean(KEY_ONLINE, showPauseIcon)
                }
            }
    }

    override val screenName: String = "DeviceDetails"

    /**
     * If the argument was never set, this defaults to false, so isReady() reports not ready.
     */
    private val readyForTransition: Boolean by argument(KEY_ONLINE, false)
    override fun isReady(): Boolean = readyForTransition
    /**
     * Both ids are nullable; loading and editing do nothing unless both are present.
     */
    private val cloudId: String? by argument(KEY_CLOUD_ID)
    private val macAddress: String? by argument(KEY_MAC_ADDRESS)

    /**
     * Lazy so the lookup waits until first use, when the fragment is attached and its resources
     * are available.
     */
    private val hostResumedLabel by lazy { resources.getString(StringRes.host_resumed) }
    private val hostPausedLabel by lazy { resources.getString(StringRes.host_paused) }

    @Composable
    override fun ScreenContent() {
        // The state stays null until the first update arrives.
        val state = rememberThemeState()
        Box(Modifier.fillMaxSize()) {
            renderDetails(
                state.value?.details,
                Modifier.matchParentSize()
            )
            // This is visible for Loading or a null state, but the spinner is drawn only for
            // Loading, so a null state shows an empty centred box.
            AnimatedVisibility(
                state.value is DeviceUpdate.Loading || state.value == null,
                Modifier.align(Alignment.Center)
            ) {
                if (state.value is DeviceUpdate.Loading) {
                    CircularProgressIndicator()
                }
            }
        }
        // Keyed on the state, so the effect restarts for each new value; onDispose runs first,
        // closing the device dialog and signalling a negative choice before the next state is
        // handled or the screen leaves.
        DisposableEffect(state.value) {
            if (state.value is DeviceUpdate.RemovingDevice) {
                navigator.showDialog()
            }
            // For example, TogglingPause with pausing = true shows the paused label, and false
            // shows the resumed label.
            when (val value = state.value) {
                is DeviceUpdate.TogglingPause -> {
                    navigator.showMessage(if (value.pausing) hostPausedLabel else hostResumedLabel)
                }
                else -> Unit
            }
            onDispose {
                navigator.dismissDeviceDialog()
                navigator.onNegativeSelected()
            }
        }
        // Keyed on Unit, so this runs once each time the content enters composition.
        LaunchedEffect(Unit) {
            val id = cloudId
            val mac = macAddress
            if (id != null && mac != null) {
                navigate(DeviceAction.Load(id, mac))
            }
        }
    }

    @Composable
    private fun renderDetails(model: DeviceDetailsModel?, modifier: Modifier = Modifier) {
        Box(modifier) {
            // The update block runs again on each recomposition with the latest model; a null
            // model clears the texts and the app bar view model.
            AndroidViewBinding(FragmentDeviceDetailsBinding::inflate) {
                appBar.listener = this@DeviceDetailsFragment
                appBar.viewModel = model?.appBarViewModel

                // The graph is hidden whenever the chart or its data is missing.
                val networkGraphVisible = model?.chart?.data != null
                graph.setGoneUnless(networkGraphVisible)
                graph.chartData = model?.chart?.data
                graph.descriptionText = model?.chart?.graphDescription.orEmpty()
                graph.unitsText = model?.chart?.units.orEmpty()

                chartPanel.codeText.text = model?.status?.currentUsage
                chartPanel.unitsCurrentUsageTextView.setTextAndVisibility(model?.status?.currentUsageUnits)
                chartPanel.totalUsageTextView.text = model?.status?.totalUsage
                chartPanel.unitsTotalUsageTextView.setTextAndVisibility(model?.status?.totalUsageUnits)
                chartPanel.onlineStateTextView.text = model?.status?.onlineState
                chartPanel.nameText.text = model?.status?.connection
                chartPanel.unitsConnectionTextView.setTextAndVisibility(model?.status?.connectionUnits)

                statusBar.connectionExtendedTextView.text = model?.status?.connectionExtended
                statusBar.hostNameTextView.text = model?.hostName
                statusBar.manufacturerTextView.text = model?.manufacturer
                statusBar.ipAddressTextView.text = model?.ipAddress
                statusBar.macAddressTextView.text = model?.mac

                // The summary and the rules cell are shown only when screentime data exists.
                summaryView.setGoneUnless(condition = model?.screentime != null)

                cell.setGoneUnless(condition = model?.screentime != null)
                cell.endText = model?.screentime?.rulesAssignedText
                cell.isClickable = model?.screentime?.isCellClickable ?: false
                // This listener navigates with the MAC from the model, and only when screentime
                // marks the cell as clickable.
                cell.setOnClickListener {
                    if (model != null) {
                        val screentime = model.screentime
                        if (screentime != null && screentime.isCellClickable) {
                            navigator.openMacAddress(model.mac)
                        }
                    }
                }
                cell.isClickable = false

                // This second click path uses the MAC from the arguments; its collection runs in
                // lifecycleScope, and catch logs any error raised upstream.
                cell.clicks()
                    .onEach {
                        if (model?.screentime?.isCellClickable == true) macAddress?.let { mac ->
                            navigator.openMacAddress(mac)
                        }
                    }
                    .flowOn(DispatchersHolder.getInstance().defaultDispatcher())
                    .catch {
                        GlobalLogger.shared.error(
                            "Error handling ScreenTime Rule click in DeviceDetailsFragment.", it
                        )
                    }
                    .launchIn(lifecycleScope)
            }
        }
    }

    /**
     * Edit opens only when both argument ids are present; otherwise the tap is ignored.
     */
    override fun onEditClick() {
        val id = cloudId
        val mac = macAddress
        if (id != null && mac != null) {
            navigator.openEditDevice(id, mac)
        }
    }

    /**
     * A later TogglingPause state then shows the pause or resume message in ScreenContent.
     */
    override fun onPauseClick() {
        navigate(DeviceAction.TogglePause)
    }

    /**
     * The confirmation dialog opens from ScreenContent when a RemovingDevice state arrives.
     */
    override fun onDeleteClick() {
        navigate(DeviceAction.RemoveDevice)
    }

    override fun onBackClick() {
        navigator.goBack()
    }

    /**
     * Reading either lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: DeviceDetailsPresenter
    lateinit var navigator: DeviceNavigator

}
