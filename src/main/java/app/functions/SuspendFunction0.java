/*
 * Kotlin Function type whose invoke takes no arguments and returns Object.
 */
package app.functions;

import kotlin.Function;

public interface SuspendFunction0 extends Function {
    Object invoke();
}
