/*
 * Asynchronous store contract for items: add a list, clear, find or delete by name, fetch all,
 * remove and save one item. Each method takes a trailing Continuation and returns Object, as
 * Kotlin suspending calls do.
 */
package app.api;

import java.util.List;
import kotlin.coroutines.Continuation;

public interface BaseApi {
   Object addAll(List items, Continuation continuation);

   Object clear(Continuation continuation);

   Object findByName(String name, Continuation continuation);

   Object fetchAll(Continuation continuation);

   Object deleteByName(String name, Continuation continuation);

   Object remove(Object item, Continuation continuation);

   Object save(Object item, Continuation continuation);
}
