package app.functions;

import ii.g_2;

/**
 * Six-argument invoke with untyped arguments.
 */
public interface SuspendFunction6 extends g_2 {
    Object invoke(Object a1, Object a2, Object a3, Object a4, Object a5, Object a6);
}
