/*
 * Builds an EditDeviceModel from the Device inside a DeviceWrapper, using its cloud id, MAC and
 * the model and info derived by DeviceExtensionsKt. The model is returned directly, without
 * suspending.
 */
package app.ui.mapper;

import app.model3.EditDeviceModel;

import app.network.model.DeviceWrapper;

import bg.DeviceExtensionsKt;

import com.norrovex.quasar.api.model.cloud.Device;

import kotlin.coroutines.Continuation;

public final class DeviceMapper {

    public Object toDeviceEntity(DeviceWrapper model, Continuation continuation) {
        Device device = model.getDevice();
        return new EditDeviceModel(device.getCloudId(), device.getMac(), DeviceExtensionsKt.getModel(device), DeviceExtensionsKt.toDeviceInfo(device));
    }
}
