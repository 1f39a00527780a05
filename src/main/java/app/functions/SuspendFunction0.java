package app.functions;

import ii.g_2;

/**
 * Zero-argument invoke returning an untyped result.
 */
public interface SuspendFunction0 extends g_2 {
    Object invoke();
}
