/*
 * Reads and updates a Wi-Fi password for a uid over a duration, both as suspend calls; the
 * Defaults helpers fill omitted arguments from a bit mask and then forward to the interface
 * methods.
 */
package app.api.service;

import com.norrovex.quasar.api.model.cloud.usersite.CpeConfig;

public interface WifiPasswordApi {
  /**
   * duration holds the raw long of a kotlin.time.Duration, as the helpers below show by storing
   * toDuration results in it.
   */
  public abstract Object get(String uid, long duration, boolean value,
      kotlin.coroutines.Continuation continuation);

  public abstract Object update(String uid, long duration, CpeConfig.DecryptedWifiPassword pwd,
      kotlin.coroutines.Continuation continuation);

  public static abstract class Defaults {

    // Applies the Kotlin default arguments: bit 1 selects a 60 second duration, bit 2 selects false.
    public static Object get(WifiPasswordApi thisThis, String uid, long duration, boolean value,
        kotlin.coroutines.Continuation t, int id, Object thisThing) {
      // A non-null last argument marks a super call, which these helpers reject.
      if (thisThing != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: get-dWUq8MI");
      }
      // Bit 0, which would stand for uid, is not tested, so uid is always used as passed.
      if ((id & 2) != 0) {
        kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
        duration = kotlin.time.DurationKt.toDuration(60, kotlin.time.DurationUnit.SECONDS);
      }
      // Example: mask 6 gives get(uid, 60 seconds, false, t); mask 2 keeps value and replaces only
      // duration.
      return thisThis.get(uid, duration, (id & 4) != 0 ? false : value, t);
    }

    // Applies the Kotlin default argument: bit 1 selects a 60 second duration.
    public static Object update(WifiPasswordApi thisThis, String uid, long duration,
        CpeConfig.DecryptedWifiPassword pwd, kotlin.coroutines.Continuation t, int id, Object thisThing) {
      if (thisThing != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: update-dWUq8MI");
      }
      if ((id & 2) != 0) {
        kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
        duration = kotlin.time.DurationKt.toDuration(60, kotlin.time.DurationUnit.SECONDS);
      }
      // pwd and the continuation go through unchanged; duration is the only argument that can be
      // replaced.
      return thisThis.update(uid, duration, pwd, t);
    }
  }
}
