/*
 * Kotlin Function type whose invoke takes four arguments and returns Object.
 */
package app.functions;

import kotlin.Function;

public interface SuspendFunction4 extends Function {
    Object invoke(Object a1, Object a2, Object a3, Object a4);
}
