/*
 * Base contract of five suspending operations: create, delete, get, getAll and update. Each is
 * completed through a Kotlin Continuation and returns Object. WebRepositoryDefaults gives one
 * static fallback per operation, and each fallback throws UnsupportedOperationException naming
 * that operation. The sub-interfaces forward to these fallbacks for the operations they do not
 * implement themselves.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface WebRepository {
    /**
     * Each method here throws before it uses its arguments, so any call ends in
     * UnsupportedOperationException whatever it is given, even null.
     */
    abstract class WebRepositoryDefaults {
        public static Object create(WebRepository webRepository, Map map, Continuation continuation) {
            throw new UnsupportedOperationException("Web repository does not support CREATE");
        }

        public static Object delete(WebRepository webRepository, String str, Continuation continuation) {
            throw new UnsupportedOperationException("Web repository does not support DELETE");
        }

        public static Object get(WebRepository webRepository, String str, Continuation continuation) {
            throw new UnsupportedOperationException("Web repository does not support GET");
        }

        public static Object getAll(WebRepository webRepository, Continuation continuation) {
            throw new UnsupportedOperationException("Web repository does not support GET ALL");
        }

        public static Object update(WebRepository webRepository, String str, Map map, Continuation continuation) {
            throw new UnsupportedOperationException("Web repository does not support UPDATE");
        }
    }

    Object create(Map map, Continuation continuation);

    Object delete(String str, Continuation continuation);

    Object get(String str, Continuation continuation);

    Object getAll(Continuation continuation);

    Object update(String str, Map map, Continuation continuation);
}
