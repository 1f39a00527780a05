/*
 * Supplies port-forwarding device rows for PortForwardingDeviceViewModel items. Each row shows the
 * device orb and name and reports a tap with the device's MAC and IP address. getItemId builds the
 * id from those two addresses. bind sets up the views and replaces the holder's click collection:
 * it cancels the previous Job and launches a new flow in the shared coroutine scope, and the
 * listener is called on the main dispatcher.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.clicks
import app.common.setGoneUnless
import app.coroutines.Dispatchers
import app.extensions.digitsToLong
import app.extensions.hexToLong
import app.extensions.toLongOrZero as orZero
import app.flow.AppCoroutineScope as AppCoroutineScope2
import app.logging.GlobalLogger
import app.orb.bindDevice
import app.ui.binding.DeviceOrbBinding2
import app.viewmodel.BaseViewModel
import app.viewmodel.PortForwardingDeviceViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PortForwardingDeviceAdapter(
    private val clickListener: PortForwardClickListener,
    private val dispatchers: Dispatchers,
    private val coroutineScope: AppCoroutineScope2,
) : ItemDelegate {
    interface PortForwardClickListener {
        /**
         * The MAC may be null, while an IP address is always passed.
         */
        fun onPortForwardClick(mac: String?, ipAddress: String)
    }

    companion object {
        private const val VIEW_TYPE = 14
    }

    override val viewType: Int = VIEW_TYPE

    override fun canHandle(item: BaseViewModel): Boolean =
        item is PortForwardingDeviceViewModel

    /**
     * The id is the sum of the IP address's digits turned into a Long and the MAC's hex value. A
     * null MAC adds zero, so the id then depends on the IP address alone.
     */
    override fun getItemId(item: BaseViewModel): Long = with(item as PortForwardingDeviceViewModel) {
        ipAddress.digitsToLong() +
        mac?.hexToLong().orZero()
    }

    override fun createViewHolder(container: ViewGroup): PortForwardingViewHolder =
        PortForwardingViewHolder(
            binding = DeviceOrbBinding2.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            ),
            clickListener = clickListener,
            dispatchers = dispatchers,
            coroutineScope = coroutineScope
        )

    class PortForwardingViewHolder(
        private val binding: DeviceOrbBinding2,
        private val clickListener: PortForwardClickListener,
        private val dispatchers: Dispatchers,
        private val coroutineScope: AppCoroutineScope2,
    ) : ItemViewHolder(binding.root) {
        private var clickJob: Job? = null

        override fun bind(item: BaseViewModel) {
            val item = item as? PortForwardingDeviceViewModel ?: return
            with(binding) {
                orbView.bindDevice(item.orb)
                detailText.text = item.name
                // The name view is always hidden, and the device name goes into detailText.
                nameText.setGoneUnless(false)
                // Cancelling first keeps only one click collection per holder, because an old
                // collection would still report the item it captured.
                clickJob?.cancel()
                clickJob = root.clicks()
                    .onEach {
                        // The item captured here is the one from this bind, so its mac and
                        // ipAddress are reported even if the view model changes later.
                        clickListener.onPortForwardClick(item.mac, item.ipAddress)
                    }
                    .flowOn(dispatchers.mainDispatcher)
                    .catch {
                        GlobalLogger.error("Error listening to click events in PortForwardingDeviceAdapter.", it)
                    }
                    .launchIn(coroutineScope)
            }
        }
    }
}
