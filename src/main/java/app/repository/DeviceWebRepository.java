package app.repository;

import ni.d_2;

import oi.b_2;

import ii.g0_2;

import java.util.Map;

public interface DeviceWebRepository extends WebRepository {
    /**
     * Forwards to the shared defaults, except get, which delegates to getDevice.
     */
    abstract class DeviceWebRepositoryDefaults {
        public static Object create(DeviceWebRepository deviceWebRepository, Map map, d_2 continuation) {
            return WebRepository.WebRepositoryDefaults.create(deviceWebRepository, map, continuation);
        }

        public static Object delete(DeviceWebRepository deviceWebRepository, String str, d_2 continuation) {
            Object delete = WebRepository.WebRepositoryDefaults.delete(deviceWebRepository, str, continuation);
            // Keeps the suspension marker; any other result becomes g0_2.a.
            return delete == b_2.g() ? delete : g0_2.a;
        }

        public static Object get(DeviceWebRepository deviceWebRepository, String str, d_2 continuation) {
            // Routes get through getDevice, so implementations must provide getDevice.
            return deviceWebRepository.getDevice(str, continuation);
        }

        public static Object update(DeviceWebRepository deviceWebRepository, String str, Map map, d_2 continuation) {
            return WebRepository.WebRepositoryDefaults.update(deviceWebRepository, str, map, continuation);
        }
    }

    Object getDevice(String str, d_2 continuation);
}
