package app.cloudapi;

import com.norrovex.quasar.api.model.cloud.DfsUpdateBody;
import com.norrovex.quasar.api.model.cloud.PushNotificationRegistration;
import com.norrovex.quasar.api.model.cloud.SmsCodeRequest;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Every method takes a Continuation and returns Object, the suspend-function shape seen from Java:
 * the result is either the value or a suspension marker, with the outcome delivered later through
 * the continuation.
 */
public interface CloudApi {


    Object getProfile(String userId, Continuation<Object> completion);

    Object updateProfile(
            String userId,
            Map<String, Object> updates,
            Continuation<Object> completion
    );

    Object getDeviceInfo(
            String serial,
            Continuation<Object> completion
    );

    Object updateDeviceSettings(
            String serial,
            Map<String, Object> settings,
            Continuation<Object> completion
    );

    Object updateDeviceThreshold(
            String serial,
            int threshold,
            Continuation<Object> completion
    );

    Object deleteDevice(
            String serial,
            Continuation<Object> completion
    );

    Object postDeviceData(
            String serial,
            Map<String, Object> data,
            Continuation<Object> completion
    );

    Object logoutDevice(
            String serial,
            Continuation<Object> completion
    );

    Object getAccountStatus(Continuation<Object> completion);

    Object authWithEmail(
            String email,
            boolean resend,
            Continuation<Object> completion
    );

    Object authWithShortcode(
            String shortcode,
            boolean resend,
            Continuation<Object> completion
    );

    Object simpleAuthWithEmail(
            String email,
            boolean resend,
            Continuation<Object> completion
    );

    Object verifySmsCode(
            SmsCodeRequest body,
            Continuation<Object> completion
    );

    Object logout(Continuation<Object> completion);

    Object resetPasswordRequest(
            String email,
            boolean reset,
            Continuation<Object> completion
    );

    Object checkEmailAvailable(
            String email,
            Continuation<Object> completion
    );

    Object linkAccount(
            Map<String, Object> accountData,
            Continuation<Object> completion
    );

    Object getRegions(Continuation<Object> completion);

    Object getHostInfo(
            String serial,
            Continuation<Object> completion
    );

    Object getAlerts(Continuation<Object> completion);

    Object getPairingCode(
            String data,
            Continuation<Object> completion
    );

    Object updateWifiSettings(
            String serial,
            Map<String, Object> settings,
            Continuation<Object> completion
    );

    Object fetchConfig(Continuation<Object> completion);

    Object getNetworkList(Continuation<Object> completion);

    Object getPlans(Continuation<Object> completion);

    Object getBillingPlans(Continuation<Object> completion);

    Object verifyReceipt(
            Map<String, Object> receiptData,
            Continuation<Object> completion
    );

    Object fetchDfsSettings(
            String serial,
            Continuation<Object> completion
    );

    Object updateDfs(
            DfsUpdateBody body,
            Continuation<Object> completion
    );

    Object getServerTime(Continuation<Object> completion);

    Object getUpdateInfo(
            String serial,
            Continuation<Object> completion
    );

    Object getStatus(Continuation<Object> completion);

    Object submitReport(
            Map<String, Object> reportData,
            Continuation<Object> completion
    );

    Object getBillingSummary(
            boolean upcoming,
            Continuation<Object> completion
    );

    Object fetchUsageRange(
            String serial,
            long start,
            long end,
            Continuation<Object> completion
    );

    Object initiateSpeedTest(
            String serial,
            long timeout,
            Continuation<Object> completion
    );

    Object updateSettings(
            String serial,
            Map<String, Object> settings,
            Continuation<Object> completion
    );

    Object getDeviceData(
            String serial,
            Continuation<Object> completion
    );

    Object getAlert(
            String serial,
            Continuation<Object> completion
    );

    Object registerPush(
            PushNotificationRegistration.Request request,
            Continuation<Object> completion
    );

    Object getAccount(Continuation<Object> completion);

    /** Bridges that fill in the default argument values of the interface methods. */
    abstract class CloudApiDefaults {

        /**
         * Bit 2 of mask marks resend as omitted, so it becomes true; a non-null marker means a
         * super call, which this bridge rejects.
         */
        public static Object authWithEmail(CloudApi cloudApi, String email, boolean resend, Continuation<Object> completion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: authWithEmail");
            }
            // The mask test ignores the passed resend, so callers that set bit 2 always get true
            // whatever they pass.
            return cloudApi.authWithEmail(email, (mask & 2) != 0 ? true : resend, completion);
        }

        /**
         * Same scheme as authWithEmail: bit 2 omitted means resend defaults to true.
         */
        public static Object authWithShortcode(CloudApi cloudApi, String shortcode, boolean resend, Continuation<Object> completion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: authWithShortcode");
            }
            return cloudApi.authWithShortcode(shortcode, (mask & 2) != 0 ? true : resend, completion);
        }

        public static Object simpleAuthWithEmail(CloudApi cloudApi, String email, boolean resend, Continuation<Object> completion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: simpleAuthWithEmail");
            }
            return cloudApi.simpleAuthWithEmail(email, (mask & 2) != 0 ? true : resend, completion);
        }

        /**
         * Bit 2 of mask makes reset default to true when the caller left it out.
         */
        public static Object resetPasswordRequest(CloudApi cloudApi, String email, boolean reset, Continuation<Object> completion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resetPasswordRequest");
            }
            return cloudApi.resetPasswordRequest(email, (mask & 2) != 0 ? true : reset, completion);
        }

        /**
         * upcoming is the first defaultable parameter here, so its omission bit is 1 rather than
         * 2.
         */
        public static Object getBillingSummary(CloudApi cloudApi, boolean upcoming, Continuation<Object> completion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBillingSummary");
            }
            return cloudApi.getBillingSummary((mask & 1) != 0 ? true : upcoming, completion);
        }

        /**
         * An omitted timeout (bit 2) becomes 60000; callers passing their own value must clear
         * that bit.
         */
        public static Object initiateSpeedTest(CloudApi cloudApi, String serial, long timeout, Continuation<Object> completion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initiateSpeedTest");
            }
            return cloudApi.initiateSpeedTest(serial, (mask & 2) != 0 ? 60000L : timeout, completion);
        }
    }
}
