/*
 * Kotlin Function type whose invoke takes one argument and returns Object.
 */
package app.functions;

import kotlin.Function;

public interface SuspendFunction1 extends Function {
    Object invoke(Object obj);
}
