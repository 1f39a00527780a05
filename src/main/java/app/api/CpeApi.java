/*
 * Reads, replaces and deletes CpeConfig data through coroutine-style calls, each taking a
 * Continuation and returning Object.
 */
package app.api;

import com.norrovex.quasar.api.model.cloud.usersite.CpeConfig;
import kotlin.coroutines.Continuation;

public interface CpeApi {
   Object fetchCpeConfig(Continuation continuation);

   Object deleteAllCpes(Continuation continuation);

   Object updateCpeConfig(CpeConfig config, Continuation continuation);
}
