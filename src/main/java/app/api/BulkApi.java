/*
 * Adds one call to BaseApi that updates a whole list of items at once.
 */
package app.api;

import java.util.List;
import kotlin.coroutines.Continuation;

public interface BulkApi extends BaseApi {
   Object updateAll(List items, Continuation continuation);
}
