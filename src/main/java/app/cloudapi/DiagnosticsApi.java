package app.cloudapi;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style interface: each call returns Object and completes through the trailing
 * Continuation.
 */
public interface DiagnosticsApi {

    Object getDiagnosticsStatus(Continuation<Object> completion);

    Object initiateCloudDiagnostics(
            Map<String, Object> diagRequest,
            Continuation<Object> completion
    );

    Object startTrace(
            String serial,
            String host,
            Continuation<Object> completion
    );

    Object wanCheck(
            long connectTimeout,
            long readTimeout,
            Continuation<Object> completion
    );

    Object arrowheadConnectionCheck(
            long connectTimeout,
            long readTimeout,
            Continuation<Object> completion
    );

    Object getStatus(Continuation<Object> completion);

    Object getDeviceInfo(
            String serial,
            Continuation<Object> completion
    );

    Object startPing(
            String serial,
            String host,
            Continuation<Object> completion
    );

    Object getServerTime(Continuation<Object> completion);

    Object linkAccount(
            Map<String, Object> accountData,
            Continuation<Object> completion
    );

    Object deleteDevice(
            String serial,
            Continuation<Object> completion
    );

    Object getDiagnosticsResult(Continuation<Object> completion);

    Object fetchConfig(Continuation<Object> completion);

    Object logoutDevice(
            String serial,
            Continuation<Object> completion
    );

    Object sendDiagnosticsReport(
            String serial,
            String type,
            Map<String, Object> report,
            Continuation<Object> completion
    );

    Object updateDeviceSettings(
            String serial,
            Map<String, Object> settings,
            Continuation<Object> completion
    );

    Object getHostInfo(
            String serial,
            Continuation<Object> completion
    );

    Object getAlerts(Continuation<Object> completion);

    Object getUpdateInfo(
            String serial,
            Continuation<Object> completion
    );

    Object postDeviceData(
            String serial,
            Map<String, Object> data,
            Continuation<Object> completion
    );

    Object cancelDiagnostics(Continuation<Object> completion);

    Object getRegions(Continuation<Object> completion);

    Object updateSettings(
            String serial,
            Map<String, Object> settings,
            Continuation<Object> completion
    );

    Object getAccount(Continuation<Object> completion);

    Object verifyReceipt(
            Map<String, Object> receiptData,
            Continuation<Object> completion
    );

    Object getDeviceData(
            String serial,
            Continuation<Object> completion
    );

    Object getDiagnosticsHistory(Continuation<Object> completion);

    Object submitReport(
            Map<String, Object> reportData,
            Continuation<Object> completion
    );

    Object getAlert(
            String serial,
            Continuation<Object> completion
    );

    /** Bridges that fill in the default argument values of the interface methods. */
    abstract class DiagnosticsApiDefaults {

        /**
         * Bit 1 covers connectTimeout and bit 2 readTimeout; each omitted one becomes 1000, so
         * mask 3 gives 1000 and 1000.
         */
        public static Object arrowheadConnectionCheck(DiagnosticsApi diagnosticsApi, long connectTimeout, long readTimeout, Continuation<Object> completion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: arrowheadConnectionCheck");
            }
            return diagnosticsApi.arrowheadConnectionCheck((mask & 1) != 0 ? 1000L : connectTimeout, (mask & 2) != 0 ? 1000L : readTimeout, completion);
        }

        /**
         * Same bits as arrowheadConnectionCheck: mask 1 sets connectTimeout to 1000 and keeps the
         * passed readTimeout.
         */
        public static Object wanCheck(DiagnosticsApi diagnosticsApi, long connectTimeout, long readTimeout, Continuation<Object> completion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: wanCheck");
            }
            return diagnosticsApi.wanCheck((mask & 1) != 0 ? 1000L : connectTimeout, (mask & 2) != 0 ? 1000L : readTimeout, completion);
        }
    }
}
