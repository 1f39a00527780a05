/*
 * Single suspending fetch operation that takes only a Continuation and returns Object.
 */
package app.repository;

import kotlin.coroutines.Continuation;

public interface RemoteFetcher {

    Object fetch(Continuation continuation);
}
