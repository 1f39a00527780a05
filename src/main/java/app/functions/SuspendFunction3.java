package app.functions;

import ii.g_2;

/**
 * Three-argument invoke with untyped arguments.
 */
public interface SuspendFunction3 extends g_2 {
    Object invoke(Object a1, Object a2, Object a3);
}
