package app.http

import ch.ClientPlugin
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.HttpClient

/**
 * Client plugin that forwards every [HttpResponse] entering the client's receive pipeline to a
 * custom handler.
 *
 * The plugin has no configuration object. The installed lambda receives the raw response and may
 * optionally return a replacement response to continue downstream.
 */
object PipelineHandlerPlugin : ClientPlugin<suspend (HttpResponse) -> HttpResponse?> {
    /**
     * Installs the response interceptor at the start of the client's receive pipeline.
     */
    override fun install(
        client: HttpClient,
        handler: suspend (HttpResponse) -> HttpResponse?
    ) {
        // The receive pipeline runs once for every response, before any body is read, so the
        // handler sees each one exactly once.
        client.receivePipeline.intercept(HttpReceivePipeline.Before) {
            val response = handler(it)
            // A null result leaves the response unchanged and lets the pipeline continue with the
            // original subject.
            if (response != null) {
                this.proceedWith(response)
            }
        }
    }
}
