package app.functions;

import ii.g_2;

/**
 * Two-argument invoke with untyped arguments.
 */
public interface SuspendFunction2 extends g_2 {
    Object invoke(Object a1, Object a2);
}
