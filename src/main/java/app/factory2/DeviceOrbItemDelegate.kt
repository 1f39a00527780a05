/*
 * Shows a PortForwardingHeaderViewModel as a device orb with a name line and an address line. The
 * item id is computed from ipAddress through digitsToLong. Because the override returns Long?, the
 * id may be null.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.setGoneUnless
import app.extensions.digitsToLong
import app.orb.bindDevice
import app.ui.binding.DeviceOrbSummaryBinding
import app.viewmodel.BaseViewModel
import app.viewmodel.PortForwardingHeaderViewModel

class DeviceOrbItemDelegate : ItemDelegate {

    override fun canHandle(item: BaseViewModel): Boolean {
        return item is PortForwardingHeaderViewModel
    }

    override val viewType = 13

    override fun getItemId(item: BaseViewModel): Long? {
        // The cast is unchecked, so callers must pass only items that canHandle accepted.
        return (item as PortForwardingHeaderViewModel).ipAddress.digitsToLong()
    }

    override fun createViewHolder(container: ViewGroup): DeviceOrbViewHolder {
        val inflater = LayoutInflater.from(container.context)
        val binding = DeviceOrbSummaryBinding.inflate(inflater, container, false)
        return DeviceOrbViewHolder(binding)
    }

    class DeviceOrbViewHolder(
        private val binding: DeviceOrbSummaryBinding
    ) : ItemViewHolder(binding.root) {

        override fun bind(item: BaseViewModel) {
            if (item is PortForwardingHeaderViewModel) {
                binding.orbView.bindDevice(item.orb)
                binding.nameText.text = item.name
                // The name view's visibility follows whether a name is present. It is set after
                // the text, which may be null.
                binding.nameText.setGoneUnless(item.name != null)
                binding.detailText.text = item.ipAddress
            }
        }
    }
}
