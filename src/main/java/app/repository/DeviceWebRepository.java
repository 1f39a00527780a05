/*
 * Web repository for devices that adds getDevice, keyed by a String. Its defaults helper forwards
 * create, delete and update to the WebRepository fallbacks, which throw
 * UnsupportedOperationException. get is the exception: it is routed to this repository's own
 * getDevice, so a single-device lookup works without overriding get.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;

import java.util.Map;

public interface DeviceWebRepository extends WebRepository {
    abstract class DeviceWebRepositoryDefaults {
        public static Object create(DeviceWebRepository deviceWebRepository, Map map, Continuation continuation) {
            return WebRepository.WebRepositoryDefaults.create(deviceWebRepository, map, continuation);
        }

        public static Object delete(DeviceWebRepository deviceWebRepository, String str, Continuation continuation) {
            Object delete = WebRepository.WebRepositoryDefaults.delete(deviceWebRepository, str, continuation);
            // A suspension marker is passed back so the coroutine can suspend. Any finished result
            // becomes Unit.
            return delete == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? delete : Unit.INSTANCE;
        }

        public static Object get(DeviceWebRepository deviceWebRepository, String str, Continuation continuation) {
            // Calls getDevice on the same instance instead of the throwing fallback, so get and
            // getDevice return the same result.
            return deviceWebRepository.getDevice(str, continuation);
        }

        public static Object update(DeviceWebRepository deviceWebRepository, String str, Map map, Continuation continuation) {
            return WebRepository.WebRepositoryDefaults.update(deviceWebRepository, str, map, continuation);
        }
    }

    Object getDevice(String str, Continuation continuation);
}
