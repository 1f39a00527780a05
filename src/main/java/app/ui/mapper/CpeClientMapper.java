package app.ui.mapper;

import app.network.model.DeviceWrapper;

import com.norrovex.quasar.api.model.cloud.CpeWifiClient;
import com.norrovex.quasar.api.model.cloud.Device;
import com.norrovex.quasar.api.model.stats.DeviceStat;

import kotlin.coroutines.Continuation;

public final class CpeClientMapper {

    /**
     * Builds a device wrapper from a Wi-Fi client; the MAC serves as both cloud id and MAC.
     */
    public Object toDeviceWithStat(CpeWifiClient model, Continuation continuation) {
        String cloudId = model.getMac();
        String mac = model.getMac();
        String name = model.getName();
        String hostname = model.getHostname();
        String manufacturer = model.getManufacturer();
        String ipAddress = model.getIpAddress();
        // The integer passed near the end, like 1910 below, is forwarded to the constructors
        // unchanged.
        Device device = new Device(cloudId, mac, name, hostname, true, manufacturer, null, null, ipAddress, false, false, false, 3776, null);
        String str = model.getMac();
        Integer value = model.getSignalStrength();
        String ipAddressStat = model.getIpAddress();
        // Only MAC, signal strength and IP address carry client data; other stat slots are null or
        // fixed.
        DeviceStat deviceStat = new DeviceStat(str, null, null, value, null, null, null, ipAddressStat, false, false, 0L, true, 1910, null);
        return new DeviceWrapper(device, deviceStat);
    }
}
