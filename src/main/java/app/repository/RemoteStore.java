/*
 * Suspending update, delete and get operations keyed by a String id, each completed through a
 * Continuation.
 */
package app.repository;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface RemoteStore {

    Object update(String str, Map map, Continuation continuation);

    Object delete(String str, Continuation continuation);

    Object get(String str, Continuation continuation);
}
