/*
 * Web repository for users that adds deleteItem and updateItem, each keyed by two Strings. Its
 * defaults helper is the only one here that covers all five base operations. create, delete, get,
 * getAll and update each forward to the WebRepository fallbacks, so all of them throw
 * UnsupportedOperationException until overridden.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.Map;

public interface UserWebRepository extends WebRepository {
    abstract class UserWebRepositoryDefaults {
        public static Object create(UserWebRepository userWebRepository, Map map, Continuation continuation) {
            return WebRepository.WebRepositoryDefaults.create(userWebRepository, map, continuation);
        }

        public static Object delete(UserWebRepository userWebRepository, String str, Continuation continuation) {
            Object delete = WebRepository.WebRepositoryDefaults.delete(userWebRepository, str, continuation);
            // A COROUTINE_SUSPENDED result is returned unchanged so the coroutine can suspend. Any
            // other value collapses to Unit.
            return delete == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? delete : Unit.INSTANCE;
        }

        public static Object get(UserWebRepository userWebRepository, String str, Continuation continuation) {
            return WebRepository.WebRepositoryDefaults.get(userWebRepository, str, continuation);
        }

        /**
         * Forwards to the getAll fallback as well, so fetching all users throws unless the
         * implementer overrides it.
         */
        public static Object getAll(UserWebRepository userWebRepository, Continuation continuation) {
            return WebRepository.WebRepositoryDefaults.getAll(userWebRepository, continuation);
        }

        public static Object update(UserWebRepository userWebRepository, String str, Map map, Continuation continuation) {
            return WebRepository.WebRepositoryDefaults.update(userWebRepository, str, map, continuation);
        }
    }

    /**
     * The two-key forms of delete and update have no defaults, so implementers must write them.
     */
    Object deleteItem(String str, String str2, Continuation continuation);

    Object updateItem(String str, String str2, Map map, Continuation continuation);
}
