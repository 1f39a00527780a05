/*
 * Kotlin Function type whose invoke takes two arguments and returns Object.
 */
package app.functions;

import kotlin.Function;

public interface SuspendFunction2 extends Function {
    Object invoke(Object a1, Object a2);
}
