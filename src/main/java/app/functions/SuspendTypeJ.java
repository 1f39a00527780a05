/*
 * Marker type extending Kotlin Function, declaring no members of its own.
 */
package app.functions;

import kotlin.Function;

public interface SuspendTypeJ extends Function {
}
