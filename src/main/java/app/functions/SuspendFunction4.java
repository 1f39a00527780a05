package app.functions;

import ii.g_2;

/**
 * Four-argument invoke with untyped arguments.
 */
public interface SuspendFunction4 extends g_2 {
    Object invoke(Object a1, Object a2, Object a3, Object a4);
}
