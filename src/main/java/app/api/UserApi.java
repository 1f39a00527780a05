/*
 * Clears and updates the stored User through coroutine-style calls. get instead returns a Flow at
 * once, which callers collect rather than await.
 */
package app.api;

import com.norrovex.quasar.api.model.cloud.User;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface UserApi {
   Object clearStoredUser(Continuation continuation);

   Flow get();

   Object updateUser(User user, Continuation continuation);
}
