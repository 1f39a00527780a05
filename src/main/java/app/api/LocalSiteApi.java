/*
 * Stores, reads and deletes one TomahawkLocalUsersite through coroutine-style calls. Unlike the
 * other interfaces here, its Continuations are typed: delete and save resume with Unit, and fetch
 * resumes with the site itself.
 */
package app.api;

import com.norrovex.quasar.api.model.cloud.usersite.TomahawkLocalUsersite;
import kotlin.coroutines.Continuation;

public interface LocalSiteApi {
   Object deleteLocalSite(Continuation<? super kotlin.Unit> continuation);

   Object saveLocalSite(TomahawkLocalUsersite usersite, Continuation<? super kotlin.Unit> continuation);

   Object fetchLocalSite(Continuation<? super TomahawkLocalUsersite> continuation);
}
