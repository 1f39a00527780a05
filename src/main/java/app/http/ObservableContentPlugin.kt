package app.http

import ch.ClientPlugin
import ih.ReceivePipeline
import oh.ContentPayload
import io.ktor.client.HttpClient
import yh.PipelinePhase

/**
 * Client plugin that passes payloads of a dedicated pipeline phase to a handler.
 *
 * The handler is invoked only for [ContentPayload] values. Returning `null` leaves the current
 * subject unchanged; returning a payload replaces the subject that the pipeline continues to process.
 */
object ObservableContentPlugin: ClientPlugin<suspend (Any, ContentPayload) -> ContentPayload?> {
    /**
     * Inserts a named pipeline phase after [ReceivePipeline.Phases.AfterReceive] and intercepts it.
     */
    override fun install(
        client: HttpClient,
        handler: suspend (Any, ContentPayload) -> ContentPayload?
    ) {
        // Installing twice adds a second interceptor on a phase of this name, so the handler would
        // run twice.
        val phase = PipelinePhase("ObservableContent")
        // The phase is added after AfterReceive, so the handler sees payloads already produced by
        // the built-in receive steps.
        client.receivePipeline.insertPhaseAfter(ReceivePipeline.Phases.AfterReceive, phase)
        client.receivePipeline.intercept(phase) {
            // Subjects that are not ContentPayload pass through untouched and never reach the
            // handler.
            if (it is ContentPayload) {
                val payload = handler(this.context, it)
                if (payload != null) {
                    this.proceedWith(payload)
                }
            }
        }
    }
}
