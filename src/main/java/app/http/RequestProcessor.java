/*
 * Contract for handling an HttpRequestBuilder as a suspend call that takes a Continuation.
 */
package app.http;

import app.request.HttpRequestBuilder;
import app.coroutines.Continuation;

public interface RequestProcessor {
    Object process(HttpRequestBuilder request, Continuation continuation);
}
