/*
 * Kotlin Function type whose invoke takes three arguments and returns Object.
 */
package app.functions;

import kotlin.Function;

public interface SuspendFunction3 extends Function {
    Object invoke(Object a1, Object a2, Object a3);
}
