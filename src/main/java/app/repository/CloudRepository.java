/*
 * Suspending contract to create from a map and to fetch all entries, each completed through a
 * Kotlin Continuation and returning Object.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface CloudRepository {

    Object create(Map map, Continuation continuation);

    Object getAll(Continuation continuation);
}
