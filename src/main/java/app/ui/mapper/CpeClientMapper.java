/*
 * Converts a CPE Wi-Fi client model into a DeviceWrapper. The wrapper pairs a cloud Device built
 * from the client's identity fields with a DeviceStat snapshot stamped with the current instant.
 */
package app.ui.mapper;

import app.network.model.DeviceWrapper;

import com.norrovex.quasar.api.model.cloud.CpeWifiClient;
import com.norrovex.quasar.api.model.cloud.Device;
import com.norrovex.quasar.api.model.stats.DeviceStat;

import kotlinx.datetime.Clock;

public final class CpeClientMapper {

    public DeviceWrapper toDeviceWithStat(CpeWifiClient model) {
        // The MAC address serves as the cloud id, so the Device's cloud id and MAC fields hold the
        // same string.
        String cloudId = model.getMacAddress();
        String mac = model.getMacAddress();
        String name = model.getAlias();
        String hostname = model.getHostName();
        String manufacturer = model.getVendorClassId();
        String ipAddress = model.getIpAddress4();
        Device device = new Device(cloudId, mac, name, hostname, true, manufacturer, null, null, ipAddress, false, false, false);
        String str = model.getMacAddress();
        Integer value = model.getSignalStrength();
        String ipAddressStat = model.getIpAddress4();
        // The stat is keyed by the same MAC and timestamped with Clock.System now. The signal
        // strength is an Integer and is passed through even when it is null.
        DeviceStat deviceStat = new DeviceStat(str, Clock.System.INSTANCE.now(), null, value, null, null, null, ipAddressStat, false, true, 0L, true);
        return new DeviceWrapper(device, deviceStat);
    }
}
