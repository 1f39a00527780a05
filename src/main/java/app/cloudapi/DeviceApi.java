/*
 * Declares suspend-shaped calls keyed by a serial for configuration, status, Wi-Fi clients and an
 * encrypted Wi-Fi password, plus an update, each delivered through a trailing Continuation. The
 * nested DeviceApiDefaults class fills in omitted boolean flags as true for four of these calls
 * before delegating to the given instance.
 */
package app.cloudapi;

import com.norrovex.quasar.api.model.cloud.CpeWifiClientsResponse;
import com.norrovex.quasar.api.model.cloud.UnitPing;
import com.norrovex.quasar.api.model.cloud.usersite.CpeConfig;

import java.util.Map;

import kotlin.Unit;
import kotlinx.serialization.json.JsonElement;

import kotlin.coroutines.Continuation;

public interface DeviceApi {
    /**
     * getBySerial and getCachedBySerial both deliver a CpeConfig and differ only in the flag they
     * pass.
     */
    Object getBySerial(
            String serial,
            boolean ext,
            Continuation<? super CpeConfig> completion
    );

    Object getDeviceStatus(
            String serial,
            Continuation<? super UnitPing> completion
    );

    Object getLocalWifiClients(
            String serial,
            boolean top,
            Continuation<? super CpeWifiClientsResponse> completion
    );

    Object getEncryptedWifiPassword(
            String serial,
            boolean encrypted,
            Continuation<? super CpeConfig.EncryptedWifiPassword> completion
    );

    Object getCachedBySerial(
            String serial,
            boolean cache,
            Continuation<? super CpeConfig> completion
    );

    /**
     * Updates are JSON elements keyed by name, unlike CloudApi.updateDevice, which takes plain
     * Objects; the completion here carries Unit, not a Device.
     */
    Object updateDevice(
            String serial,
            Map<String, ? extends JsonElement> updates,
            Continuation<? super Unit> completion
    );

    /** Bridges that fill in the default argument values of the interface methods. */
    abstract class DeviceApiDefaults {

        /**
         * Each bridge reads only bit value 2, the flag after serial: a set bit means true and a
         * clear bit keeps the argument, and a non-null marker throws before any call. For example,
         * getBySerial(api, s, false, c, 2, null) calls api.getBySerial(s, true, c).
         */
        public static Object getBySerial(DeviceApi deviceApi, String serial, boolean ext, Continuation<? super CpeConfig> completion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBySerial");
            }
            return deviceApi.getBySerial(serial, (mask & 2) != 0 ? true : ext, completion);
        }

        public static Object getLocalWifiClients(DeviceApi deviceApi, String serial, boolean top, Continuation<? super CpeWifiClientsResponse> completion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLocalWifiClients");
            }
            // No bridge here defaults a flag to false, so a false reaches the instance only while
            // bit value 2 is clear.
            return deviceApi.getLocalWifiClients(serial, (mask & 2) != 0 ? true : top, completion);
        }

        public static Object getEncryptedWifiPassword(DeviceApi deviceApi, String serial, boolean encrypted, Continuation<? super CpeConfig.EncryptedWifiPassword> completion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEncryptedWifiPassword");
            }
            return deviceApi.getEncryptedWifiPassword(serial, (mask & 2) != 0 ? true : encrypted, completion);
        }

        public static Object getCachedBySerial(DeviceApi deviceApi, String serial, boolean cache, Continuation<? super CpeConfig> completion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCachedBySerial");
            }
            return deviceApi.getCachedBySerial(serial, (mask & 2) != 0 ? true : cache, completion);
        }
    }
}
