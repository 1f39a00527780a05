/*
 * Kotlin Function type whose invoke takes five arguments and returns Object.
 */
package app.functions;

import kotlin.Function;

public interface SuspendFunction5 extends Function {
    Object invoke(Object a1, Object a2, Object a3, Object a4, Object a5);
}
