/*
 * Supplies selectable device rows for ScreentimeDeviceItemViewModel items. Each row shows the
 * device name, a checkbox and a device orb. A tap on the row or on its checkbox toggles the view
 * model's selected flag and reports the MAC and the new state to the DeviceCheckListener.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.hexToLong
import app.orb.bindDevice
import app.ui.binding.DeviceItemBinding
import app.viewmodel.BaseViewModel
import app.viewmodel.ScreentimeDeviceItemViewModel

class DeviceAdapter(
    private val clickListener: DeviceCheckListener,
) : ItemDelegate {

    companion object {
        private const val VIEW_TYPE = 7
    }

    interface DeviceCheckListener {
        fun onDeviceChecked(mac: String, isChecked: Boolean)
    }

    override val viewType: Int = VIEW_TYPE

    override fun canHandle(item: BaseViewModel): Boolean = item is ScreentimeDeviceItemViewModel

    /**
     * The id comes from the MAC string through hexToLong. It relies on canHandle, because a
     * different item type makes this cast throw.
     */
    override fun getItemId(item: BaseViewModel): Long = with(item as ScreentimeDeviceItemViewModel) {
        mac.hexToLong()
    }

    override fun createViewHolder(container: ViewGroup): ItemViewHolder {
        val binding = DeviceItemBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        return DeviceViewHolder(binding, clickListener)
    }

    private class DeviceViewHolder(
        private val binding: DeviceItemBinding,
        private val clickListener: DeviceCheckListener,
    ) : ItemViewHolder(binding.root) {

        override fun bind(item: BaseViewModel) {
            val model = item as? ScreentimeDeviceItemViewModel ?: return
            binding.label.text = model.name
            // The checkbox is first set from the model, so a recycled row does not keep the
            // previous device's check state.
            binding.checkBox.isChecked = model.selected
            // The row and the checkbox share one handler. It flips model.selected itself and
            // sets the checkbox from it, so the view and the model agree. It then reports the new
            // state.
            val doOnCheck = { view: View ->
                model.selected = !model.selected
                binding.checkBox.isChecked = model.selected
                clickListener.onDeviceChecked(model.mac, model.selected)
            }
            // Both listeners are replaced on every bind, so a click toggles the model bound most
            // recently and not one from an earlier use of the holder.
            binding.checkBox.setOnClickListener(doOnCheck)
            binding.root.setOnClickListener(doOnCheck)
            binding.orbView.bindDevice(model.deviceOrb)
        }
    }
}
