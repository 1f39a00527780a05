package app.http

import ch.ClientPlugin
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.client.HttpClient

/**
 * Client plugin that forwards every [HttpResponse] entering the receive phase of the response
 * pipeline to a custom handler.
 *
 * The plugin has no configuration object. The installed lambda receives the raw response and may
 * optionally return a replacement response to continue downstream.
 */
object PipelineHandlerPlugin : ClientPlugin<suspend (HttpResponse) -> HttpResponse?> {
    /**
     * Installs the response interceptor into the receive phase of the client's response pipeline.
     */
    override fun install(
        client: HttpClient,
        handler: suspend (HttpResponse) -> HttpResponse?
    ) {
        // The Receive phase runs for every response before body transformation, so the handler
        // sees each one exactly once.
        client.responsePipeline.intercept(HttpResponsePipeline.Receive) {
            val response = handler(it)
            // A null result leaves the response unchanged and lets the pipeline continue with the
            // original subject.
            if (response != null) {
                this.proceedWith(response)
            }
        }
    }
}
