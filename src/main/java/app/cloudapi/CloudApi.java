/*
 * Declares cloud calls for accounts, services, devices, units, restrictions, appointments,
 * usersites, billing and push registration, all in suspend-function shape. A trailing Continuation
 * receives the typed result, and the Object return is either that result or the suspension marker.
 * Some results arrive wrapped in ComponentDescriptor and others as bare model types, so callers
 * must match each method's Continuation type. The nested CloudApiDefaults class supplies default
 * values for six methods: a caller passes a bit mask of omitted arguments, and the bridge
 * substitutes each default before delegating to the same instance.
 */
package app.cloudapi;

import app.component.ComponentDescriptor;
import com.norrovex.quasar.api.model.cloud.Account;
import com.norrovex.quasar.api.model.cloud.Appointment;
import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes;
import com.norrovex.quasar.api.model.cloud.BillingSummary;
import com.norrovex.quasar.api.model.cloud.CloudAuthToken;
import com.norrovex.quasar.api.model.cloud.Device;
import com.norrovex.quasar.api.model.cloud.DfsUpdateBody;
import com.norrovex.quasar.api.model.cloud.Equipment;
import com.norrovex.quasar.api.model.cloud.MarketwideMessage;
import com.norrovex.quasar.api.model.cloud.PushNotificationRegistration;
import com.norrovex.quasar.api.model.cloud.Restriction;
import com.norrovex.quasar.api.model.cloud.Service;
import com.norrovex.quasar.api.model.cloud.SmsCodeRequest;
import com.norrovex.quasar.api.model.cloud.SpeedtestResult;
import com.norrovex.quasar.api.model.cloud.UnitPing;
import com.norrovex.quasar.api.model.cloud.User;
import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite;
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkRemoteSettings;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CloudApi {


    /**
     * Takes a userId rather than a serial, and its completion gets a ComponentDescriptor around
     * Unit, so it carries no payload beyond the wrapper.
     */
    Object deleteDevice(String userId, Continuation<? super ComponentDescriptor<Unit>> completion);

    Object updateService(
            String userId,
            Map<String, Object> updates,
            Continuation<? super Service> completion
    );

    Object getUsersite(
            String serial,
            Continuation<? super ComponentDescriptor<StarryUsersite>> completion
    );

    /**
     * Settings are a free-form Map<String, Object>, and the completion gets the bare Device,
     * unlike the wrapped results of getUsersite or pingUnit.
     */
    Object updateDevice(
            String serial,
            Map<String, Object> settings,
            Continuation<? super Device> completion
    );

    /**
     * threshold is a plain int that is passed straight through; this interface sets no range for
     * it.
     */
    Object pingUnit(
            String serial,
            int threshold,
            Continuation<? super ComponentDescriptor<UnitPing>> completion
    );

    Object getDevice(
            String serial,
            Continuation<? super Device> completion
    );

    Object updateAppointment(
            String serial,
            Map<String, Object> data,
            Continuation<? super ComponentDescriptor<Unit>> completion
    );

    Object rebootUnit(
            String serial,
            Continuation<? super Unit> completion
    );

    Object getAccount(Continuation<? super ComponentDescriptor<Account>> completion);

    /**
     * authWithEmail yields an Account, while authWithShortcode and simpleAuthWithEmail yield a
     * CloudAuthToken; when called through CloudApiDefaults with bit value 2 set, resend becomes
     * true.
     */
    Object authWithEmail(
            String email,
            boolean resend,
            Continuation<? super ComponentDescriptor<Account>> completion
    );

    Object authWithShortcode(
            String shortcode,
            boolean resend,
            Continuation<? super ComponentDescriptor<CloudAuthToken>> completion
    );

    Object simpleAuthWithEmail(
            String email,
            boolean resend,
            Continuation<? super ComponentDescriptor<CloudAuthToken>> completion
    );

    Object requestSmsCode(
            SmsCodeRequest body,
            Continuation<? super ComponentDescriptor<Unit>> completion
    );

    Object getServices(Continuation<? super List<Service>> completion);

    /**
     * When called through CloudApiDefaults, an omitted reset flag is filled in as true.
     */
    Object resetPasswordRequest(
            String email,
            boolean reset,
            Continuation<? super ComponentDescriptor<Unit>> completion
    );

    Object getTomahawkSettings(
            String email,
            Continuation<? super TomahawkRemoteSettings> completion
    );

    Object createService(
            Map<String, Object> accountData,
            Continuation<? super Service> completion
    );

    Object getAppointments(Continuation<? super List<Appointment>> completion);

    Object getService(
            String serial,
            Continuation<? super Service> completion
    );

    Object getUsersites(Continuation<? super List<StarryUsersite>> completion);

    Object deleteRestriction(
            String data,
            Continuation<? super ComponentDescriptor<Unit>> completion
    );

    Object updateRestriction(
            String serial,
            Map<String, Object> settings,
            Continuation<? super Restriction> completion
    );

    Object getUser(Continuation<? super User> completion);

    Object getOpenMarketwideMessages(Continuation<? super List<MarketwideMessage>> completion);

    /**
     * The model Unit is named in full because kotlin.Unit is imported into this file and would
     * otherwise be the one chosen.
     */
    Object getUnits(Continuation<? super List<com.norrovex.quasar.api.model.cloud.Unit>> completion);

    Object getRestrictions(Continuation<? super List<Restriction>> completion);

    Object createRestriction(
            Map<String, Object> receiptData,
            Continuation<? super Restriction> completion
    );

    Object putAccount(
            String serial,
            Continuation<? super ComponentDescriptor<Account>> completion
    );

    Object updateDfs(
            DfsUpdateBody body,
            Continuation<? super Unit> completion
    );

    Object getAllTomahawkSettings(Continuation<? super List<TomahawkRemoteSettings>> completion);

    Object getDevices(Continuation<? super List<Device>> completion);

    Object getEquipment(Continuation<? super List<Equipment>> completion);

    Object updateUser(
            Map<String, Object> reportData,
            Continuation<? super ComponentDescriptor<User>> completion
    );

    /**
     * This is the only defaulted first parameter, so CloudApiDefaults checks bit value 1 rather
     * than 2 to fill upcoming with true.
     */
    Object getBillingSummary(
            boolean upcoming,
            Continuation<? super BillingSummary> completion
    );

    /**
     * start and end are passed through as raw long values, and this interface sets no rule on
     * their order.
     */
    Object getAppointmentSlots(
            String serial,
            long start,
            long end,
            Continuation<? super AvailableAppointmentTimes> completion
    );

    /**
     * When the timeout is omitted through CloudApiDefaults it becomes 60000L; a caller who calls
     * this method directly gets no default.
     */
    Object initiateSpeedTest(
            String serial,
            long timeout,
            Continuation<? super SpeedtestResult> completion
    );

    Object updateUsersite(
            String serial,
            Map<String, Object> settings,
            Continuation<? super StarryUsersite> completion
    );

    Object getRestriction(
            String serial,
            Continuation<? super Restriction> completion
    );

    Object deleteService(
            String serial,
            Continuation<? super ComponentDescriptor<Unit>> completion
    );

    /**
     * Request and response are the nested types of PushNotificationRegistration, while
     * unregisterPush takes back only the registration id string.
     */
    Object registerPush(
            PushNotificationRegistration.Request request,
            Continuation<? super ComponentDescriptor<PushNotificationRegistration.Response>> completion
    );

    Object unregisterPush(
            String registrationId,
            Continuation<? super ComponentDescriptor<Unit>> completion
    );

    /** Bridges that fill in the default argument values of the interface methods. */
    abstract class CloudApiDefaults {

        /**
         * Each bridge receives the target instance, the full argument list, a mask whose bits mark
         * omitted arguments, and a marker that must be null. For example, authWithEmail(api, "a",
         * false, c, 2, null) calls api.authWithEmail("a", true, c), while with mask 0 the false
         * passes through. The email bit (value 1) is never checked, so email has no default.
         */
        public static Object authWithEmail(CloudApi cloudApi, String email, boolean resend, Continuation<? super ComponentDescriptor<Account>> completion, int mask, Object marker) {
            // A non-null marker signals a super call, which these static bridges cannot serve, so
            // the bridge throws UnsupportedOperationException before touching the instance.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: authWithEmail");
            }
            return cloudApi.authWithEmail(email, (mask & 2) != 0 ? true : resend, completion);
        }

        public static Object authWithShortcode(CloudApi cloudApi, String shortcode, boolean resend, Continuation<? super ComponentDescriptor<CloudAuthToken>> completion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: authWithShortcode");
            }
            // The rule is the same as for authWithEmail: only bit value 2 is read, so mask 3 and
            // mask 2 both force resend to true.
            return cloudApi.authWithShortcode(shortcode, (mask & 2) != 0 ? true : resend, completion);
        }

        public static Object simpleAuthWithEmail(CloudApi cloudApi, String email, boolean resend, Continuation<? super ComponentDescriptor<CloudAuthToken>> completion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: simpleAuthWithEmail");
            }
            return cloudApi.simpleAuthWithEmail(email, (mask & 2) != 0 ? true : resend, completion);
        }

        public static Object resetPasswordRequest(CloudApi cloudApi, String email, boolean reset, Continuation<? super ComponentDescriptor<Unit>> completion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resetPasswordRequest");
            }
            // reset is forced to true when bit value 2 is set; a caller-supplied false survives
            // only while that bit is clear.
            return cloudApi.resetPasswordRequest(email, (mask & 2) != 0 ? true : reset, completion);
        }

        public static Object getBillingSummary(CloudApi cloudApi, boolean upcoming, Continuation<? super BillingSummary> completion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBillingSummary");
            }
            // upcoming is the first parameter after the instance, so its bit is value 1: mask 1 or
            // 3 yields true, and mask 0 or 2 keeps the argument.
            return cloudApi.getBillingSummary((mask & 1) != 0 ? true : upcoming, completion);
        }

        public static Object initiateSpeedTest(CloudApi cloudApi, String serial, long timeout, Continuation<? super SpeedtestResult> completion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initiateSpeedTest");
            }
            // For example, mask 2 with timeout 5000 delegates 60000L, and mask 0 with timeout 5000
            // delegates 5000. The serial bit is not read.
            return cloudApi.initiateSpeedTest(serial, (mask & 2) != 0 ? 60000L : timeout, completion);
        }
    }
}
