package coroutine.support

import app.http2.HttpResponse

/**
 * Container for network response failures.
 */
public class ResponseFailure(
    private val response: HttpResponse,
    private val cause: Throwable,
)
