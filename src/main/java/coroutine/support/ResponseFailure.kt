package coroutine.support

import io.ktor.client.statement.HttpResponse

/**
 * Container for network response failures.
 */
public class ResponseFailure(
    private val response: HttpResponse,
    private val cause: Throwable,
)
