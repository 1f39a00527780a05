package coroutine.support

import app.protocol.ProtocolBuilder
import app.protocol.ProtocolResult

/**
 * Applies [block] to a new [ProtocolBuilder] and returns the built result.
 */
public inline fun buildProtocol(
    block: ProtocolBuilder.() -> Unit
): ProtocolResult {
    val builder = ProtocolBuilder()
    // Because the function is inline, a return inside block exits the caller before build() runs.
    builder.apply(block)
    return builder.build()
}
